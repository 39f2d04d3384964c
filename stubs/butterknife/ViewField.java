/* Stand-in for butterknife.ViewField, a renamed copy of ButterKnife 6.x's @InjectView. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface ViewField {
    int value();
}
