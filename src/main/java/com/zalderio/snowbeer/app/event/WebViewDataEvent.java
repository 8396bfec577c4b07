/*
 * Holds one data string, which the constructor sets and getData then only reads.
 */
package com.zalderio.snowbeer.app.event;

public class WebViewDataEvent {
	
	private String data;
	
	public WebViewDataEvent(String data) {
		this.data = data;
	}
	
	public String getData() {
		return data;
	}

}
