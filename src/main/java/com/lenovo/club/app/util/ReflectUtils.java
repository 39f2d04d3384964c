/*
 * Calls a method by name through reflection, either on a class named by a string or on an object,
 * and returns its result or null. hasMethod gates each call. Every exception is swallowed, so null
 * can mean failure, a missing method, or a method that returned null or void.
 */
package com.lenovo.club.app.util;

import java.lang.reflect.Method;

public class ReflectUtils {

    private ReflectUtils() {

    }

    public static Object invokeClass(String className, String functionName,
                                     Class<?> parameterTypes[], Object... parameters) {
        Object ret = null;
        try {
            Class<?> cl = Class.forName(className);
            if (hasMethod(cl, functionName)) {
                Method method = cl.getMethod(functionName, parameterTypes);
                // cl is passed as the receiver. For a static method, Method.invoke ignores the
                // receiver.
                ret = method.invoke(cl, parameters);
            }

        } catch (Exception e) {

        }
        return ret;
    }

    public static Object invoke(Object object, String functionName, Class<?> parameterTypes[],
                                Object... parameters) {
        Object ret = null;
        try {
            // hasMethod sees only methods declared on the exact class, while getMethod finds only
            // public ones, inherited ones included. A method must pass both checks to run.
            if (hasMethod(object.getClass(), functionName)) {
                Method method = object.getClass().getMethod(functionName, parameterTypes);
                ret = method.invoke(object, parameters);
            }
        } catch (Exception e) {

        }
        return ret;
    }

    public static boolean hasMethod(Class<?> clazz, String functionName) {
        try {
            Method[] methods = clazz.getDeclaredMethods();
            for (Method m : methods) {
                // Matching is by name only, so any overload passes. getMethod then needs
                // parameterTypes to pick the exact one.
                if (functionName.equals(m.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
