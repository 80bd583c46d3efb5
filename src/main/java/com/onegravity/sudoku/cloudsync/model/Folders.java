/*
 * Holds the list of Folder records for cloud sync, filled from the database or from an
 * ObjectReader stream and written back through an ObjectWriter. A map keyed by uuid is built
 * lazily from the list and reset to null whenever the list is replaced, so lookups follow the
 * current list. Both constructors inject logger and db from the "ApplicationScope" scope before
 * any method uses them.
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

public class Folders {
	@Inject
	Logger logger;

	@Inject
	SudokuDatabase db;

	private Map<String, Folder> folderMap = null;

	private List<Folder> folders;

	Folders() {
		Toothpick.openScope("ApplicationScope").inject(this);
		this.folders = new ArrayList<>();
	}

	public Map<String, Folder> getFolderMap() {
		// The map is built on the first call and later calls return that same live map; when two
		// folders share a uuid, the last one in the list wins.
		if (folderMap == null) {
			folderMap = new HashMap<>();
			for (Folder folder : folders) {
				folderMap.put(folder.getUuid(), folder);
			}
		}
		return folderMap;
	}

	Folders loadFromDatabase() {
		folderMap = null;
		folders = db.getFolders();

		return this;
	}


	Folders readFrom(ObjectReader reader) throws IOException, ClassNotFoundException {
		// The version that writeTo writes is read here and ignored, and the field order in
		// readFolder must match writeFolders.
		reader.readInt(); // format version
		folderMap = null;
		folders = reader.readList(in -> readFolder(this, in));

		logger.info("sudoku", StringBuilders.of("Loading folders, found: ").append(folders.size()).toString());
		return this;
	}

	public static Folder readFolder(Folders owner, ObjectReader reader) throws IOException, ClassNotFoundException {

		final String uuid = reader.readString();

		// if the folder is already in the db then use its id
		Folder folderDB = owner.db.getFolder(uuid);
		// -1 marks a folder that is not yet stored in the database.
		long id = folderDB != null ? folderDB.getId() : -1;

		long timestamp = reader.readLong();
		String name = reader.readString();
		boolean expanded = reader.readBoolean();
		boolean hidden = reader.readBoolean();
		String type = reader.readString();
		String level = reader.readString();

		owner.logger.info("sudoku", "Loading folders, found: " + name);

		// Type and level are rebuilt with enum valueOf from the names that writeFolders wrote,
		// which throws for an unknown name, and the three trailing counts start at 0.
		return new Folder(id, uuid, timestamp, name, expanded, hidden,
				Sudoku.Level.valueOf(level), Sudoku.Type.valueOf(type), 0, 0, 0);
	}

	void removeFolder(String folderId) {
		Folder folder = getFolderMap().get(folderId);
		if (folder != null) {
			// Calling getFolderMap first makes sure folderMap is built, so the list and the map
			// stay in step.
			folders.remove(folder);
			folderMap.remove(folder.getUuid());
		}
	}

	void writeTo(ObjectWriter writer) {
		writer.write(1);
		logger.info("sudoku", StringBuilders.of("Saving folders, found: ").append(folders.size()).toString());
		writer.writeList(folders, folder -> writeFolders(this, writer, folder));
	}

	public static void writeFolders(Folders owner, ObjectWriter writer, Folder folder) throws IOException {
		writer.writeString(folder.getUuid());
		writer.writeLong(folder.getTimestamp());
		writer.writeString(folder.getName());
		writer.writeBoolean(folder.isExpanded());
		writer.writeBoolean(folder.isHidden());
		writer.writeString(folder.getType().name());
		writer.writeString(folder.getLevel().name());

		owner.logger.info("sudoku", StringBuilders.of("Saving folders, found: ").append(folder.getName()).toString());
	}


	Folders(List<Folder> folders) {
		Toothpick.openScope("ApplicationScope").inject(this);
		this.folders = new ArrayList<>(folders);
		this.folderMap = null;
	}
}
