// Stand-in for the Lenovo ID account SDK (com.lenovo.lsf.lenovoid), which no registry serves:
// the callback of an asynchronous service-ticket request.
package com.lenovo.lsf.lenovoid;

public interface OnAuthenListener {
    void onFinished(boolean isSuccess, String data);
}
