/*
 * Public static flags shared across the process; each starts false and any code may set it.
 */
package com.lenovo.club.app.util;

public class LotterySwitch {
    public static boolean lotterySwitch=false;
    public static boolean lotteryLuckSwitch=false;
    public static boolean nativelotterySwitch=false;
    public static boolean abTtestStatus=false;
}
