/*
 * Stand-in for butterknife.ViewClick, a renamed copy of ButterKnife 6.x's @OnClick. The app's
 * $$ViewInjector classes wire the clicks themselves.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ViewClick {
    int[] value();
}
