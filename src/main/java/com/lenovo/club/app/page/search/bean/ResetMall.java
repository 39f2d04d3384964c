/*
 * Declares no fields or methods, so instances differ only by their type.
 */
package com.lenovo.club.app.page.search.bean;

public class ResetMall {
}
