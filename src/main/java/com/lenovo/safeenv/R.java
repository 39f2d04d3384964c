package com.lenovo.safeenv;

public final class R {
	
    private R() {
    }
	
    public static final class string {
    	
        public static final int app_name = 0x7f1200d3;

        private string() {
        }
        
    }
          
}
