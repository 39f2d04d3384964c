/*
 * Declares an empty public class with no fields or methods.
 */
package com.lenovo.club.app.page.search;

public class ResetArticle {}
