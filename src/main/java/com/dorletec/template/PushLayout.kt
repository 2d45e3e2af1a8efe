package com.dorletec.template

/** Text and image sizes for fitting the custom notification views (all in dp). */
object PushLayout {

  /** What fits in the expanded view: line counts, the image height (0 = none) and the total height. */
  class Fit(val titleLines: Int, val bodyLines: Int, val imageHeight: Int, val height: Double)

  /** Image heights to try, largest first: 128 and 96 have their own views, 64 uses the small one. */
  val imageHeights: List<Int> = listOf(128, 96, 64)

  /** Height of one text line of [sp] at [fontScale]: the default font's ascent plus descent, 1.15 em. */
  fun lineHeight(sp: Double, fontScale: Float): Double = sp * fontScale * 1.15
}
