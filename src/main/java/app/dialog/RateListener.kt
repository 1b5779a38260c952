/*
 * Receives the star count from the rating dialog, with 0 on close.
 */
package app.dialog

interface RateListener {

    fun onRate(stars: Int)
}
