// Stand-in for Realm's @PrimaryKey (io.realm.annotations); Realm's engine is a native library.
// The stand-in store keys each record by the field that carries it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
