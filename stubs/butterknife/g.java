/* Stand-in for butterknife.g, an obfuscated copy of ButterKnife 6.x's @InjectView (a = the view id). */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface g {
    int a();
}
