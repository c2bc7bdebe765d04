/*
 * Holds the app's single Room database of exercise records and sports settings, and hands out one
 * DAO per record table. Callers reach it only through getDatabase, which builds it lazily on first
 * use, and clearInstance closes it so the next getDatabase call builds a fresh one.
 */
package cm.belrito.core.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        BadmintonRecord::class,
        HousWorkRecord::class,
        RunningRecord::class,
        SquaredanceRecord::class,
        TaijiRecord::class,
        YogaRecord::class,SportsSetting::class], version = 8
)
abstract class SportsAppDatabase : RoomDatabase() {

    abstract fun badmintonDao(): BadmintonDao

    abstract fun housWorkDao(): HousWorkDao

    abstract fun runningDao():RunningDao

    abstract fun sportsSettingDao(): SportsSettingDao

    abstract fun squaredanceDao(): SquaredanceDao

    abstract fun taijiDao(): TaijiDao

    abstract fun yogaDao(): YogaDao

    companion object {
        @Volatile
        private var INSTANCE: SportsAppDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second read
         * inside synchronized stops two threads both building.
         */
        fun getDatabase(): SportsAppDatabase {
            var ins = INSTANCE
            if (ins == null) {
                synchronized(this) {
                    ins = INSTANCE
                    if (ins == null) {
                        ins = buildDatabase()
                        INSTANCE = ins
                    }
                }
            }
            return ins!!
        }

        /**
         * With no migration registered, a version change makes Room drop and recreate the tables,
         * so stored records are lost; queries may also run on the main thread.
         */
        private fun buildDatabase(): SportsAppDatabase {
            return Room.databaseBuilder(
                com.bramerel.app.core.AppHolder.getApplication(),
                SportsAppDatabase::class.java,
                "big_word.db"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Only an open instance is closed and dropped; an instance that is already closed stays in
         * INSTANCE.
         */
        fun clearInstance() {
            INSTANCE?.let {
                if (it.isOpen) {
                    it.close()
                    INSTANCE = null // 置空，下次getDatabase时重新创建
                }
            }
        }

    }
}
