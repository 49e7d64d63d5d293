/*
 * Creates one TileTextRepository, backed by getDataStore(this), when the application starts and
 * exposes it through a property.
 */
package dev.galvotix.customtiles

import android.app.Application
import dev.galvotix.customtiles.data.TileTextRepository

class CustomTilesMobileApplication : Application() {
  /**
   * Unset until onCreate runs, so any read before then throws.
   */
  lateinit var tileTextRepository: TileTextRepository

  override fun onCreate() {
    super.onCreate()
    createTileTextRepository()
  }

  private fun createTileTextRepository() {
    tileTextRepository = TileTextRepository(dataStore = getDataStore(this))
  }
}
