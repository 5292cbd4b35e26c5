package com.landetor.core.navigation

/**
 * Events of the player view (Utils.playerViewEvent); nothing posts one yet.
 */
sealed class PlayerViewEvent
