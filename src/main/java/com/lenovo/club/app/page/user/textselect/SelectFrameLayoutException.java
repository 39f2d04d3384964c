/*
 * An unchecked exception with an optional message, so callers need not declare it.
 */
package com.lenovo.club.app.page.user.textselect;

public class SelectFrameLayoutException extends RuntimeException {
	private static final long serialVersionUID = 20210317L;

	public SelectFrameLayoutException(){
		super();
	}
	
	public SelectFrameLayoutException(String detailMessage){
		super(detailMessage);
	}
}
