// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase); the services hang
// off it as extension properties.
package com.google.firebase.ktx

object Firebase
