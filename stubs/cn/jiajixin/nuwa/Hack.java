/*
 * Stand-in for cn.jiajixin.nuwa.Hack, the hot-fix library's marker class that patched classes
 * reference (only Hack.class is named) so that they are not pre-verified.
 */
package cn.jiajixin.nuwa;

public class Hack {
}
