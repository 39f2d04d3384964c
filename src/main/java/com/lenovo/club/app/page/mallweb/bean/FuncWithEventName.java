/*
 * Declares no fields or methods; FuncBaseBean uses it as the type of its params field.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class FuncWithEventName {
}
