/* Stand-in for android.support.annotation.y, the obfuscated name of the support library's @Nullable
 * (seen on onCreateView/onViewCreated parameters such as savedInstanceState). A marker only, as
 * androidx.annotation.Nullable is. */
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface y {
}
