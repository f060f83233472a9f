/*
 * Supplies the database and its three DAOs. The context arrives through the constructor, so
 * ApplicationBase must pass an instance of this module to the component builder.
 */
package com.jalvivex.mealreminder.application.module

import android.content.Context
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.dao.AlarmDao
import com.jalvivex.mealreminder.model.dao.MealDao
import com.jalvivex.mealreminder.model.dao.WaterDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideApplicationDatabase(): ApplicationDatabase {
        return ApplicationDatabase.build(context)
    }

    /**
     * The DAO providers are unscoped, so Dagger calls them again for each injection, always on the
     * single shared database.
     */
    @Provides
    fun provideMealDao(database: ApplicationDatabase): MealDao {
        return database.mealDao()
    }

    @Provides
    fun provideAlarmDao(database: ApplicationDatabase): AlarmDao {
        return database.alarmDao()
    }

    @Provides
    fun provideWaterDao(database: ApplicationDatabase): WaterDao {
        return database.waterDao()
    }
}
