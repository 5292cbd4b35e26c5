package com.oblarex.funnysayingsringtones;

/**
 * One placed widget and the sound it holds: the zero-based sound index, kept as text.
 */
public class DatabaseElement {
	int widgetID;
	String pozicija;

	public DatabaseElement(int widgetID, String pozicija) {
		this.widgetID = widgetID;
		this.pozicija = pozicija;
	}

	public int getwidgetID() {
		return widgetID;
	}

	public String getPozicija() {
		return pozicija;
	}
}
