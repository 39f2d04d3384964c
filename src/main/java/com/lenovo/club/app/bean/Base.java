/*
 * Empty abstract root type whose subclasses inherit only Serializable.
 */
package com.lenovo.club.app.bean;

import java.io.Serializable;

public abstract class Base implements Serializable {
}
