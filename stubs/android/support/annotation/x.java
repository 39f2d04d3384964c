/* Stand-in for android.support.annotation.x, the obfuscated name of a support library annotation, read as @NonNull
 * (seen on methods that return a new object and on list parameters). A marker only, as
 * androidx.annotation.NonNull is. */
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface x {
}
