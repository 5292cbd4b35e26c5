/*
 * Converts a value of type F into a T; map suspends, so it must be called from a coroutine.
 */
package com.landetor.core.mapper

interface Mapper<F, T> {
    suspend fun map(from: F): T
}
