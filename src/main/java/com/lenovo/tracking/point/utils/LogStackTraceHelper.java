/*
 * Formats the current call stack as text and writes it through java.util.logging. printStackTrace
 * captures a new Throwable and logs one "\tat frame" line per element using stackAllInfo.
 * stackInfo builds a variant that holds only each frame's source location.
 */
package com.lenovo.tracking.point.utils;

public class LogStackTraceHelper {
	private static final String TAG = "StackTraceHelper";

	/**
	 * The Throwable is created here, so the first frame printed is this method itself; the text
	 * goes to the java.util.logging logger named System.out at INFO level.
	 */
	public static void printStackTrace() {
		java.util.logging.Logger.getLogger("System.out").info("printStackTrace:\n" + stackAllInfo(new Throwable()));
	}

    /**
     * Produces one line per frame that holds only the location: (Native Method), (File.java:42),
     * (File.java) when the line number is negative, or the Unknown Source forms when the file name
     * is null. Class and method names are left out.
     */
    private static String stackInfo(Throwable throwable){
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if(stackTraceElements==null||stackTraceElements.length<1){
            return "";
        }
        StringBuilder suffix = new StringBuilder();
        for(StackTraceElement traceElement:stackTraceElements){
            final boolean isNativeMethod = traceElement.isNativeMethod();
            if(isNativeMethod){
                suffix.append("(Native Method)");
            }else{
                final String fileName = traceElement.getFileName();
                if(fileName!=null){
                    final int lineNumber = traceElement.getLineNumber();
                    if(lineNumber>=0){
                        suffix.append("(")
                                .append(traceElement.getFileName())
                                .append(":")
                                .append(traceElement.getLineNumber())
                                .append(")");
                    }else{
                        suffix.append("(")
                                .append(traceElement.getFileName())
                                .append(")");
                    }
                }else{
                    final int lineNumber = traceElement.getLineNumber();
                    if(lineNumber>=0){
                        suffix.append("(Unknown Source:")
                                .append(traceElement.getLineNumber())
                                .append(")");
                    }else{
                        suffix.append("(Unknown Source)");
                    }
                }
            }
            suffix.append("\n");
        }
        return suffix.toString();
    }


	/**
	 * Uses StackTraceElement.toString for each frame, giving lines such as "\tat
	 * Class.method(File.java:42)"; an empty trace yields an empty string.
	 */
	private static String stackAllInfo(Throwable throwable){
 	    StackTraceElement[] stackTraceElements = throwable.getStackTrace();
 	    if(stackTraceElements==null||stackTraceElements.length==0){
            return "";
        }
        StringBuilder suffix = new StringBuilder();
        for(StackTraceElement traceElement:stackTraceElements){
            suffix.append("\tat ").append(traceElement.toString()).append("\n");
        }
        return suffix.toString();
    }
}
