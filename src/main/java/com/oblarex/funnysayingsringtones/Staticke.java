/*
 * Shared string constants. They include keys for values kept in internal storage, two link
 * strings, and sentinel values for a country or city that was not found. There are also two-letter
 * country codes and city names that callers can compare results against. The fields are public
 * static and not final.
 */
package com.oblarex.funnysayingsringtones;

public class Staticke {

	
	
	/**
	 * Each key's value is the same text as its constant name.
	 */
	public static String KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE="KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE";
	public static String KLJUC_INTERNA_MEMORIJA_LINK_ZA_AFFILIATE="KLJUC_INTERNA_MEMORIJA_LINK_ZA_AFFILIATE";
	
	public static String LINK_ZA_MORE_RINGTONES_1="http://app.toneshub.com/?cid=YOUR_CAMPAIGN_ID";
	public static String LINK_ZA_MORE_RINGTONES_2="http://www.ringtonematcher.com/go/?sid=YOUR_AFFILIATE_ID";
	
	/**
	 * This sentinel cannot equal any two-letter country code below.
	 */
	public static String ZEMLJA_NIJE_PRONADJENA="ZEMLJA_NIJE_PRONADJENA";
	/**
	 * These are ISO 3166-1 alpha-2 codes, which is why the United Kingdom is GB and not UK.
	 */
	public static String ZEMLJA_United_States="US";
	public static String ZEMLJA_Germany="DE";
	public static String ZEMLJA_UK="GB";
	public static String ZEMLJA_Canada="CA";
	public static String ZEMLJA_Vietnam="VN";
	public static String ZEMLJA_Mexico="MX";
	public static String ZEMLJA_Thailand="TH";
	public static String ZEMLJA_Poland="PL";

	/**
	 * Sentinel for an unknown city, distinct from every city name listed below.
	 */
	public static String GRAD_NIJE_PRONADJEN="GRAD_NIJE_PRONADJEN";
	
	public static String GRAD_New_York="New York";
	public static String GRAD_London="London";
	public static String GRAD_Tokyo="Tokyo";
	public static String GRAD_Singapore="Singapore";
	public static String GRAD_Mumbai="Mumbai";
	public static String GRAD_Johannesburg="Johannesburg";
	public static String GRAD_SaoPaolo="São Paulo";
	public static String GRAD_Pyrmont="Pyrmont";
	public static String GRAD_Dublin="Dublin";
	
	public static String KLJUC_INTERNA_MEMORIJA_CITY_NAME="KLJUC_INTERNA_MEMORIJA_CITY_NAME";
	public static String KLJUC_INTERNA_MEMORIJA_PRVI_ULAZ="KLJUC_INTERNA_MEMORIJA_PRVI_ULAZ";

}
