/*
 * Runtime-retained annotation holding an array of classes, readable through reflection.
 */
package androidx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface ProvidedClasses {

    public Class<?>[] value();
}
