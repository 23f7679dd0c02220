package com.evriren.lighting.di

import android.content.Context

import androidx.room.Room

import com.evriren.lighting.data.AppDatabase
import com.evriren.lighting.model.HubFlashUnitRepository
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.model.SetupFlashUnitRepository
import com.evriren.lighting.model.SetupRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * When instantiating HubRepository we pass HubDao to it. When
     * instantiating HubDao we pass AppDatabase to it. Therefore, we
     * need to tell Hilt how to instantiate AppDatabase.
     *
     * This type of method defines algorithms creating a specific object
     * (the return type of the method) and is called "Provider method".
     */
    @Provides
    @Singleton
    fun provideHubRepository(
        appDatabase: AppDatabase
    ): HubRepository {
        // Each repository gets only its own DAO. @Singleton keeps one repository per app, so all
        // callers see the same instance.
        return HubRepository(
            hubDao = appDatabase.hubDao()
        )
    }

    @Provides
    @Singleton
    fun provideHubFlashUnitRepository(
        appDatabase: AppDatabase
    ): HubFlashUnitRepository {
        return HubFlashUnitRepository(
            hubFlashUnitDao = appDatabase.hubFlashUnitDao()
        )
    }

    @Provides
    @Singleton
    fun provideSetupRepository(
        appDatabase: AppDatabase
    ): SetupRepository {
        return SetupRepository(
            setupDao = appDatabase.setupDao()
        )
    }

    @Provides
    @Singleton
    fun provideSetupFlashUnitRepository(
        appDatabase: AppDatabase
    ): SetupFlashUnitRepository {
        return SetupFlashUnitRepository(
            setupFlashUnitDao = appDatabase.setupFlashUnitDao()
        )
    }

    /**
     * One database instance serves all four repositories, so they share a single connection pool.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext applicationContext: Context,
    ): AppDatabase {
        // Only 28→29 is registered here. Any version step with no migration path drops and
        // recreates the database, losing its data, instead of throwing.
        return Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "buff.db"
        ).addMigrations(
            AppDatabase.MIGRATION_28_29
        ).fallbackToDestructiveMigration(
        ).build()
    }
}
