/*
 * Stand-in for ButterKnife's entry class, which no served library holds with both of the APIs the
 * app uses: bind (8.x and later, whose runtime butterknife-runtime 10.2.3 serves, looking up the
 * app's Target_ViewBinding classes) and inject/reset (6.x, looking up Target$$ViewInjector
 * classes through Finder and Injector). Written from the app's callers.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    private static final Map<Class<?>, Constructor<?>> BINDINGS = new LinkedHashMap<>();
    private static final Map<Class<?>, Injector<Object>> INJECTORS = new LinkedHashMap<>();

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView());
    }

    /** Runs the Target_ViewBinding of the target's class, or of its nearest superclass that has one. */
    public static Unbinder bind(Object target, View source) {
        Constructor<?> constructor = bindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    /**
     * Synchronized here, unlike the library's binding lookup, which takes no lock.
     */
    private static synchronized Constructor<?> bindingConstructor(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Constructor<?> found = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
            try {
                Class<?> binding = cls.getClassLoader().loadClass(name + "_ViewBinding");
                found = binding.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                found = cls.getSuperclass() == null ? null : bindingConstructor(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        BINDINGS.put(cls, found);
        return found;
    }

    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    public static void inject(View target) {
        inject(target, target, Finder.VIEW);
    }

    public static void inject(Dialog target) {
        inject(target, target, Finder.DIALOG);
    }

    public static void inject(Object target, Activity source) {
        inject(target, source, Finder.ACTIVITY);
    }

    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    public static void inject(Object target, Dialog source) {
        inject(target, source, Finder.DIALOG);
    }

    private static void inject(Object target, Object source, Finder finder) {
        Injector<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.inject(finder, target, source);
        }
    }

    /** Clears the views that inject set, through the same injector. */
    public static void reset(Object target) {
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
                // The 6.x library wraps such failures in its own UnableToInjectException, a
                // RuntimeException subclass; this stub throws a plain RuntimeException instead.
                throw new RuntimeException("Unable to inject views for " + name, e);
            }
        }
        INJECTORS.put(cls, found);
        return found;
    }

    /** Sets the views of one target class from a source. */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    /** Where the views are looked up: a view, an activity's window or a dialog's window. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            protected Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            protected Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            protected Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        protected abstract Context getContext(Object source);

        public <T> T findRequiredView(Object source, int id, String who) {
            T view = findOptionalView(source, id, who);
            if (view == null) {
                String name = getContext(source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Optional' annotation.");
            }
            return view;
        }

        public <T> T findOptionalView(Object source, int id, String who) {
            return castView(findView(source, id), id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
            }
        }
    }
}
