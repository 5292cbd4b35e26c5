/*
 * Holds the native ads shown in a list, with their positions; empty unless the config gives some.
 */
package com.landetor.core.firebase.json.dataclasses

class AdsListConfiguration(val adIDS: List<AdsListItem> = emptyList())
