/*
 * Holds the list of Sudoku games for cloud sync, loaded from the database or an ObjectReader
 * stream and written to an ObjectWriter. A map keyed by uuid is built lazily and reset whenever
 * the list is replaced. Writing needs a Folders object, because each game is saved with the uuid
 * of its folder.
 */
package com.onegravity.sudoku.cloudsync.model;

import com.app.lib.core.Logger;
import com.app.lib.db.Folder;
import com.app.lib.db.SudokuDatabase;
import com.app.lib.input.ObjectReader;
import com.app.lib.model.Sudoku;
import com.app.lib.output.ObjectWriter;
import com.app.lib.util.StringBuilders;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import toothpick.Toothpick;

public class Sudokus {

	@Inject
	Logger logger;

	@Inject
	SudokuDatabase db;

	private Map<String, Sudoku> sudokuMap;

	private List<Sudoku> sudokus;

	Sudokus() {
		Toothpick.openScope("ApplicationScope").inject(this);
		this.sudokus = new ArrayList<>();
	}

	public Map<String, Sudoku> getSudokuMap() {
		if (sudokuMap == null) {
			sudokuMap = new HashMap<>();
			for (Sudoku sudoku : sudokus) {
				sudokuMap.put(sudoku.getUuid(), sudoku);
			}
		}
		return sudokuMap;
	}

    Sudokus loadFromDatabase() {
	    sudokuMap = null;
	    sudokus = db.getSudokus();
	    return this;
    }

	Sudokus readFrom(ObjectReader reader) throws IOException {
		reader.readInt(); // format version
		try {
			sudokuMap = null;
			// If readList throws, sudokus keeps its old list and the map is rebuilt from that list
			// on the next access.
			sudokus = reader.readList(in -> Sudoku.readFrom(in));

			logger.info("sudoku", "Loading sudokus, found: " + sudokus.size());
		}
		catch (ClassNotFoundException e) {
			// The failure is logged and rethrown, so the caller does not use a half-read object.
			logger.error("sudoku", "Failed to load sudokus", e);
			throw new IOException("Failed to load sudokus", e);
		}
		return this;
	}

	void writeTo(ObjectWriter writer, Folders folders) {
		logger.info("sudoku", StringBuilders.of("Saving games, found: ").append(sudokus.size()).toString());
		// This is written after the log line but before the list, and it is the int that readFrom
		// reads and skips.
		writer.write(1);

		// The folder map is fetched once per write, not once per game.
		Map<String, Folder> folderMap = folders.getFolderMap();
		writer.writeList(sudokus, sudoku -> writeSudoku(this, folderMap, writer, sudoku));
	}

	public static void writeSudoku(Sudokus owner, Map folderMap, ObjectWriter writer, Sudoku sudoku) throws IOException {
		Folder folder = (Folder) folderMap.get(sudoku.getFolderUuid());

		writer.writeString(sudoku.getUuid());
		writer.writeString(folder.getUuid());
		writer.writeLong(sudoku.getCreated());
		writer.writeLong(sudoku.getLastModified());
		writer.writeLong(sudoku.getElapsedTime());
		writer.writeLong(sudoku.getLastPlayed());
		writer.write(sudoku.getDifficulty().getId());
		writer.write(sudoku.getVariant().getId());
		writer.write(sudoku.getState().getId());
		String tags = sudoku.getTags();
		// Presence flag: for null or "" the writer puts byte 0 and no string, and for "easy" it
		// puts byte 1 followed by "easy", so a reader must check the flag before reading a string.
		writer.writeByte((byte) ((tags == null || "".equals(tags)) ? 0 : 1));
		if (tags != null && !"".equals(tags)) {
			writer.writeString(sudoku.getTags());
		}
		sudoku.getGame().writeTo(writer);

		owner.logger.info("sudoku", StringBuilders.of("Game saved: ").append(sudoku.getDescription(false)).toString());
	}


    Sudokus(List<Sudoku> sudokus) {
		Toothpick.openScope("ApplicationScope").inject(this);
		// The given list is copied, so later changes to the caller's list do not reach this
		// object.
		this.sudokus = new ArrayList<>(sudokus);
		this.sudokuMap = null;
	}
}
