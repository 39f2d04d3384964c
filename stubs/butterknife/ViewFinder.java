/*
 * Stand-in for butterknife.ViewFinder, a renamed copy of ButterKnife 6.x's entry class: bind(target,
 * view) = inject, unbind(target) = reset, with its Finder and Injector. The app's
 * Target$$ViewInjector classes implement Injector. Views are looked up through ButterKnife.Finder.
 */
package butterknife;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewFinder {
    private ViewFinder() {
    }

    private static final Map<Class<?>, Injector<Object>> INJECTORS = new LinkedHashMap<>();

    public static void bind(Object target, View source) {
        Injector<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.inject(Finder.VIEW, target, source);
        }
    }

    public static void unbind(Object target) {
        Injector<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.reset(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector<Object> injector(Class<?> cls) {
        if (INJECTORS.containsKey(cls)) {
            return INJECTORS.get(cls);
        }
        Injector<Object> found = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
            try {
                Class<?> type = cls.getClassLoader().loadClass(name + "$$ViewInjector");
                found = (Injector<Object>) type.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                found = cls.getSuperclass() == null ? null : injector(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to inject views for " + name, e);
            }
        }
        INJECTORS.put(cls, found);
        return found;
    }

    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    public enum Finder {
        VIEW;

        public View findRequiredView(Object source, int id, String who) {
            return ButterKnife.Finder.VIEW.findRequiredView(source, id, who);
        }

        public <T> T castView(View view, int id, String who) {
            return ButterKnife.Finder.VIEW.castView(view, id, who);
        }
    }
}
