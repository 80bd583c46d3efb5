package com.onegravity.sudoku.cloudsync.model

import com.app.lib.application.Logger
import com.app.lib.database.Folder
import com.app.lib.database.SudokuDatabase
import com.app.lib.input.DataReader
import com.app.lib.model.Sudoku
import com.app.lib.output.DataWriter
import com.app.lib.sync.SyncStrategy

import java.io.IOException
import java.util.ArrayList
import java.util.HashSet

import toothpick.Toothpick
import toothpick.ktp.delegate.inject

/**
 * Object representing all sudokus and folders as a model that can be written/read or synced to/from the cloud.
 */
class GameContainer {

    /**
     * Set only by load, readFrom or setContents. Reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folders: Folders

    private lateinit var sudokus: Sudokus

    val logger: Logger by inject()
    val db: SudokuDatabase by inject()

    /**
     * Resolves logger and db from the application scope. The container returned by merge is built
     * through this constructor.
     */
    init {
        Toothpick.openScope("ApplicationScope").inject(this)
    }

    // Folder methods -----------------------------------------------------------------------------

    private fun createFolder(newFolder: Folder): Folder? =
        db.createFolder(newFolder.uniqueId, newFolder.lastModified, newFolder.name, newFolder.isEnabled, newFolder.isPredefined, newFolder.sudokuType, newFolder.difficulty)

    /**
     * Example: folder A holds a sudoku, folder B has lastModified 100 and no sudoku, folder C has
     * lastModified 0 and no sudoku. Only C is removed.
     */
    private fun removeUnusedFolders() {
        // keep folders that are referenced by a sudoku or that have a modification timestamp, remove all others
        val usedFolders = HashSet<String>()
        for (s in sudokus.sudokuMap.values)
            usedFolders.add(s.folderUniqueId)
        val folderMap = folders.folderMap
        for (f in folderMap.values)
            if (f.lastModified > 0)
                usedFolders.add(f.uniqueId)
        // Iterates a copy of the keys because removeFolder may change folderMap during the loop.
        val folderKeys = HashSet(folderMap.keys)
        for (key in folderKeys)
            if (!usedFolders.contains(key))
                folders.removeFolder(key)
    }

    /**
     * The name lookup lets a folder created on another device, with a different uniqueId, match
     * the local folder instead of duplicating it.
     */
    private fun findExistingFolder(newFolder: Folder): Folder? {
        val uniqueId = newFolder.uniqueId
        return db.getFolderByUniqueId(uniqueId) ?: db.getFolderByName(newFolder.name)
    }

    // Merge --------------------------------------------------------------------------------------

    /**
     * Merges the data from the given model with this one and returns a new merged GameContainer
     */
    fun merge(model: GameContainer): GameContainer {

        // Merge folders

        val mergedFolders: MutableList<Folder?> = ArrayList()
        val folderMap1 = folders.folderMap
        val folderMap2 = model.folders.folderMap
        // For a folder in both maps, equal ones are kept once. Otherwise the later lastModified
        // wins, and a tie keeps this container's folder. A null entry counts as 0. Example: 100
        // here and 200 in model keeps model's.
        for (uniqueId in folderMap1.keys) {
            if (folderMap2.containsKey(uniqueId)) {
                // get folders from the two maps
                val folder1 = folderMap1[uniqueId]
                val folder2 = folderMap2[uniqueId]

                // check which one of the two folders has been modified more recently
                if (folder1 == folder2) {
                    mergedFolders.add(folder1)
                } else {
                    val modified1 = folder1?.lastModified ?: 0L
                    val modified2 = folder2?.lastModified ?: 0L
                    if (modified1 < modified2) {
                        mergedFolders.add(folder2)
                    } else {
                        mergedFolders.add(folder1)
                    }
                }
            } else {
                mergedFolders.add(folderMap1[uniqueId])
            }
        }
        // Folders only the model has are appended after this container's.
        for (uniqueId in folderMap2.keys) {
            if (!folderMap1.containsKey(uniqueId)) {
                mergedFolders.add(folderMap2[uniqueId])
            }
        }

        // Merge sudokus

        val mergedSudokus: MutableList<Sudoku> = ArrayList()
        val sudokuMap1 = sudokus.sudokuMap
        val sudokuMap2 = model.sudokus.sudokuMap
        // Sudokus only in this map are kept. When a sudoku is in both, the later lastModified
        // wins.
        for (uniqueId in sudokuMap1.keys) {
            if (sudokuMap1[uniqueId] != null && !sudokuMap2.containsKey(uniqueId)) {
                // sudoku not part in map2, keep map1's
                mergedSudokus.add(sudokuMap1[uniqueId]!!)
            } else if (sudokuMap1[uniqueId] != null && sudokuMap2[uniqueId] != null) {
                // check which one of the two sudokus has been modified more recently
                val sudoku1 = sudokuMap1[uniqueId]!!
                val sudoku2 = sudokuMap2[uniqueId]!!
                // On equal timestamps, a deleted copy wins so a deletion isn't undone, this
                // container's first. Next a SOLVED copy wins over an unsolved one, then the larger
                // timeSpent, with ties going to sudoku1. Example: both at 500 and unsolved,
                // timeSpent 120 vs 90 keeps the 120 one.
                if (sudoku1.lastModified < sudoku2.lastModified) {
                    mergedSudokus.add(sudoku2)
                } else if (sudoku1.lastModified > sudoku2.lastModified) {
                    mergedSudokus.add(sudoku1)
                } else {
                    // we have sudokus with the same lastModified timestamp
                    if (sudoku1.isDeleted) {
                        // check if sudokus are marked as deleted and keep those
                        mergedSudokus.add(sudoku1)
                    } else if (sudoku2.isDeleted) {
                        mergedSudokus.add(sudoku2)
                    } else {
                        // possible cases:
                        // 1) sudoku1.getState() == SOLVED && sudoku2.getState() != SOLVED ==> keep sudoku1
                        // 2) sudoku1.getState() != SOLVED && sudoku2.getState() == SOLVED ==> keep sudoku2
                        // 3) spent(sudoku1) >= spent(sudoku2) ==> keep sudoku1
                        // 4) spent(sudoku1) < spent(sudoku2) ==> keep sudoku2
                        if (sudoku1.state == sudoku2.state) {
                            // sudoku1 and sudoku2 have the same state (either both are solved or not solved, doesn't matter)
                            // ---> take the one that has the most spent time
                            mergedSudokus.add(if (sudoku1.timeSpent >= sudoku2.timeSpent) sudoku1 else sudoku2)
                        } else if (sudoku1.state == Sudoku.State.SOLVED && sudoku2.state != Sudoku.State.SOLVED) {
                            // Sudoku1 is solved but Sudoku2 isn't ---> keep Sudoku1 (otherwise a solved sudoku could get
                            // reverted to non-solved)
                            mergedSudokus.add(sudoku1)
                        } else if (sudoku1.state != Sudoku.State.SOLVED && sudoku2.state == Sudoku.State.SOLVED) {
                            // Sudoku 1 isn't solved but Sudoku 2 is ---> keep Sudoku 2 (otherwise a solved sudoku could get
                            // reverted to non-solved)
                            mergedSudokus.add(sudoku2)
                        }
                    }
                }
            }
        }
        // Sudokus only the model has are added; null entries are dropped.
        for (uniqueId in sudokuMap2.keys) {
            if (!sudokuMap1.containsKey(uniqueId) && sudokuMap2[uniqueId] != null) {
                mergedSudokus.add(sudokuMap2[uniqueId]!!)
            }
        }

        // wrap the two merged lists of folders and sudokus into a GameContainer object
        val newFolders = Folders(mergedFolders)
        val newSudokus = Sudokus(mergedSudokus)
        // Neither this container nor model is modified. The result holds new Folders and Sudokus
        // built from the merged lists.
        val mergedContainer = GameContainer()
        mergedContainer.setContents(newFolders, newSudokus)
        return mergedContainer
    }

    // Load/Save methods ----------------------------------------------------------------------

    fun load(): GameContainer {
        Toothpick.openScope("ApplicationScope").inject(this)

        // Both fields must be set before removeUnusedFolders, which reads both maps.
        folders = Folders().apply { loadFromDatabase() }
        sudokus = Sudokus().apply { loadFromDatabase() }

        // Call this after the folders & sudokus have been loaded. It will eliminate folders that are not required
        // anymore after deleting or moving sudokus.
        removeUnusedFolders()

        return this
    }

    fun readFrom(reader: DataReader): GameContainer {
        try {
            // The read order must match write: folders, then sudokus. If a read throws, the field
            // being assigned keeps its previous state and the error is logged and rethrown.
            folders = Folders().apply { readFrom(reader) }
            sudokus = Sudokus().apply { readFrom(reader) }

            // Call this after the folders & sudokus have been loaded. It will eliminate folders that are not or no
            // longer required.
            removeUnusedFolders()
        } catch (ex: IOException) {
            logger.error("sudoku", "Loading folders/sudokus failed", ex)
            throw ex
        } catch (ex: ClassNotFoundException) {
            logger.error("sudoku", "Loading folders/sudokus failed", ex)
            throw ex
        }
        return this
    }

    fun setContents(folders: Folders, sudokus: Sudokus): GameContainer {
        this.folders = folders
        this.sudokus = sudokus
        return this
    }

    fun write(writer: DataWriter) {
        // Folders are written before sudokus, the order readFrom expects.
        folders.writeTo(writer)
        sudokus.writeTo(writer, folders)
    }

    // Apply sync strategy ------------------------------------------------------------------------

    fun applyStrategy(strategy: SyncStrategy) {
        // write folders to db
        val folderMap: Map<String, Folder> = folders.folderMap
        // Folders are written before sudokus so a new sudoku can find its parent folder in the DB.
        // With REPLACE an existing folder is overwritten even if it is newer; otherwise only when
        // it is strictly older. Only name and isEnabled are copied onto it.
        for (newFolder in folderMap.values) {

            // check if there is a folder with the same uniqueId or label (in case they were created on another device)
            val existingFolder = findExistingFolder(newFolder)

            // update/create the folder if...
            when {
                // ...no folder with the same uniqueId or label exists
                existingFolder == null ->
                    createFolder(newFolder)
                // ...sync strategy is replace
                strategy == SyncStrategy.REPLACE ||
                        // ...the folder in the DB is older than the one we have
                        existingFolder.lastModified < newFolder.lastModified -> {
                    existingFolder.name = newFolder.name
                    existingFolder.isEnabled = newFolder.isEnabled
                    if (!db.updateFolder(existingFolder, true))
                        // the update failed ---> create a new folder
                        createFolder(newFolder)
                }
            }
        }

        // write sudokus to db
        val sudokuMap: Map<String, Sudoku> = sudokus.sudokuMap
        // The parent is looked up in this container's folderMap, not in the DB. A sudoku whose
        // folder isn't in the container is never created or updated.
        for (newSudoku in sudokuMap.values) {

            // make sure the folder the sudoku belongs to exists, if not don't create the sudoku
            val folder = folderMap[newSudoku.folderUniqueId]

            // Check if the sudoku already exists in the db: If the uniqueId exists --> update the sudoku otherwise create a new one.
            val existingSudoku = db.getSudokuByUniqueId(newSudoku.uniqueId)
            // An existing sudoku is updated with REPLACE, when ours is newer, or on equal
            // timestamps when ours has more timeSpent. Example: both at 500 with timeSpent 300 vs
            // 200 updates; equal timeSpent leaves the DB copy.
            when {
                // ...create sudoku if a sudoku with the given uniqueId doesn't exist
                existingSudoku == null -> {

                    // create sudoku if the parent folder exists or could be created
                    if (folder != null) {
                        // Resolves the folder in the DB by uniqueId or name. The sudoku is added
                        // under that row's id.
                        var existingFolder = findExistingFolder(folder)
                        if (existingFolder == null) {
                            // try to create the new folder, don't proceed if folder creation failed
                            existingFolder = createFolder(folder)
                        }
                        if (existingFolder != null)
                            db.addSudoku(existingFolder.id, newSudoku)
                        else
                            logger.error("sudoku", "Creating sudoku failed because its parent folder doesn't exist and a new one couldn't be created.")
                    } else {
                        logger.error("sudoku", "Creating sudoku failed because its parent folder doesn't exist.")
                    }
                }
                // ...update sudoku if...
                folder != null &&
                        ( // ...sync strategy is replace
                                strategy == SyncStrategy.REPLACE ||
                                        // ...sudoku in DB is older than the one we have
                                        newSudoku.lastModified > existingSudoku.lastModified ||
                                        // ...both timestamps are identical but our version has been played for a longer time
                                        newSudoku.lastModified == existingSudoku.lastModified && newSudoku.timeSpent > existingSudoku.timeSpent) -> {

                    // for existing sudoku: move it to the new folder if that has changed, then update or delete it
                    val sudokuId = existingSudoku.id

                    // The move must succeed before update or delete. On failure, continue moves on
                    // to the next sudoku and leaves the DB copy as it was.
                    if (existingSudoku.folderUniqueId != newSudoku.folderUniqueId) {
                        // Move the sudoku to the new folder.
                        val targetFolder = findExistingFolder(folder)
                        if (targetFolder == null ||
                            // If we can't find the folder or we can't move the sudoku to that folder then skip it.
                            !db.moveSudoku(sudokuId, targetFolder.id, newSudoku.lastModified)
                        ) {
                            // don't update / delete the sudoku if it can't be moved
                            continue
                        }
                    }

                    // A deleted sudoku goes to deleteSudoku with the incoming lastModified instead
                    // of updateSudoku.
                    if (newSudoku.isDeleted)
                        db.deleteSudoku(sudokuId, newSudoku.lastModified)
                    else
                        db.updateSudoku(sudokuId, newSudoku, true)
                }
            }
        }
    }

}
