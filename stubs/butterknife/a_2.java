/*
 * Stand-in for butterknife.a_2, an obfuscated copy of ButterKnife 6.x's entry class: a(Activity),
 * a(Dialog) and a(Object, View) inject, a(Object) resets; b is its Finder, c its Injector. The
 * app's Target$$ViewInjector classes implement c. Views are looked up through ButterKnife.Finder.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    private static final Map<Class<?>, c<Object>> INJECTORS = new LinkedHashMap<>();

    public static void a(Activity target) {
        inject(target, target, b.ACTIVITY);
    }

    public static void a(Dialog target) {
        inject(target, target, b.DIALOG);
    }

    public static void a(Object target, View source) {
        inject(target, source, b.VIEW);
    }

    /** Resets the views that inject set. */
    public static void a(Object target) {
        c<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.reset(target);
        }
    }

    private static void inject(Object target, Object source, b finder) {
        c<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.inject(finder, target, source);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized c<Object> injector(Class<?> cls) {
        if (INJECTORS.containsKey(cls)) {
            return INJECTORS.get(cls);
        }
        c<Object> found = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
            try {
                Class<?> type = cls.getClassLoader().loadClass(name + "$$ViewInjector");
                found = (c<Object>) type.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                found = cls.getSuperclass() == null ? null : injector(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to inject views for " + name, e);
            }
        }
        INJECTORS.put(cls, found);
        return found;
    }

    /** Injector: sets (inject) and clears (reset) the views of one target class. */
    public interface c<T> {
        void inject(b finder, T target, Object source);

        void reset(T target);
    }

    /** Finder: a(source, id, who) finds a required view, a(view, id, who) casts it. */
    public enum b {
        VIEW(ButterKnife.Finder.VIEW),
        ACTIVITY(ButterKnife.Finder.ACTIVITY),
        DIALOG(ButterKnife.Finder.DIALOG);

        private final ButterKnife.Finder finder;

        b(ButterKnife.Finder finder) {
            this.finder = finder;
        }

        public <T> T a(Object source, int id, String who) {
            return finder.findRequiredView(source, id, who);
        }

        public <T> T a(View view, int id, String who) {
            return finder.castView(view, id, who);
        }
    }
}
