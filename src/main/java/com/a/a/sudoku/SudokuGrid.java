package com.a.a.sudoku;

import com.soltevik.app.actions.ClearPencilMarksCommand;
import com.soltevik.app.actions.ClearValueCommand;
import com.soltevik.app.actions.GridAction;
import com.soltevik.app.actions.MarkCommand;
import com.soltevik.app.actions.ModifyCellCommand;
import com.a.a.game.ValidationMode;
import com.soltevik.app.util.SudokuUtils;
import com.soltevik.model.Peers;
import com.soltevik.model.Puzzle;
import com.puzzle.app.util.ServiceLocator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.BitSet;
import java.util.Stack;

/**
 * Represents a sudoku grid, which is composed of <tt>Cell</tt> instances.
 */
public final class SudokuGrid extends Observable 
		implements ChangeListener, Puzzle {
	/**
	 * The default block codes, used when a SudokuGrid has no block codes of its own.
	 */
	public static final byte[][] DEFAULT_LAYOUT = { { 0, 0, 0, 3, 3, 3, 6, 6, 6 },
									   		 { 0, 0, 0, 3, 3, 3, 6, 6, 6 },
									   		 { 0, 0, 0, 3, 3, 3, 6, 6, 6 },
									   		 { 1, 1, 1, 4, 4, 4, 7, 7, 7 },
									   		 { 1, 1, 1, 4, 4, 4, 7, 7, 7 },
									   		 { 1, 1, 1, 4, 4, 4, 7, 7, 7 },
									   		 { 2, 2, 2, 5, 5, 5, 8, 8, 8 },
									   		 { 2, 2, 2, 5, 5, 5, 8, 8, 8 },
									   		 { 2, 2, 2, 5, 5, 5, 8, 8, 8 } };
	
	/**
	 * The cells of which this SudokuGrid is composed.
	 */
	public final Cell[][] cells;
	
	/**
	 * The type of this SudokuGrid.
	 * 
	 * @see GameType
	 */
	public final transient GameType variant;
	
	/**
	 * True if entries of this SudokuGrid are validated.
	 */
	public boolean validateEntries;	
	
	/**
	 * The difficulty level associated with this instance, represented as an
	 * 8-bit signed integer.
	 */
	public byte difficulty;
	
	/**
	 * The "block codes" of this SudokuGrid. May be <tt>null</tt>, in which case
	 * the default layout applies.
	 */
	public byte[][] blockCodes;
	
	/**
	 * The "peer" of each cell of this SudokuGrid.
	 * 
	 * @see Peers
	 */
	public transient int[][] peers;
	
	/**
	 * The "groups", <i>i.e.</i> the "blocks, rows, and columns", of this SudokuGrid.
	 */
	public transient int[] groups;
	
	/**
	 * True if we know a solution to this SudokuGrid; false otherwise.
	 */
	public boolean hasSolution;
	
	/**
	 * The solution of this SudokuGrid, provided such a solution is known (otherwise,
	 * <tt>{@code null}</tt>).
	 */
	public byte[] solution;

	/**
	 * The undo and redo stacks.
	 */
	public Stack undoMoves, undoNotes, redoMoves, redoNotes,
				undoMarks, redoMarks;
	
	/**
	 * The enclosed sub-puzzle, if any.
	 */
	public SudokuGrid subPuzzle;

	/**
	 * How often this SudokuGrid has been solved while playing, and whether the first solve is
	 * the only one so far.
	 */
	public byte solveCount;
	public boolean firstSolve = true;
	
	/**
	 * Creates a new, empty SudokuGrid instance.
	 * 
	 * Only creates the array of cell instances; entries are validated by default.
	 */
	public SudokuGrid(GameType variant) {
		this.variant = variant;
		this.cells = new Cell[9][9];
		this.validateEntries = true;
		this.difficulty = 0;
	}
	
	/**
	 * Creates a new SudokuGrid from input strings, assigns "value" to each cell.
	 * 
	 * @param layout the String data of the layout.
	 * @param theText the String data of the text.
	 */
	public SudokuGrid(final GameType variant, String theText, String layout) {
		this(variant);
		
		/* ensure that there's enough input data to set values */
		if(theText == null || theText.length() < 81)
			throw new IllegalArgumentException(
					"Size of data must be 81 characters");

		final String pattern = theText.substring(0, 81);
		
		/* Sets the blocks underneath the sudoku grid, if block codes are given */
		if(layout != null) {
			if(layout.length() < 81)
				throw new IllegalArgumentException(
						"Size of block codes must be 81 characters");
			final String block_data = layout.substring(0, 81);
			this.blockCodes = new byte[9][9];
			final StringCharacterIterator iter = new StringCharacterIterator(block_data);
			char c = iter.first();
			for(int i = 0; c != CharacterIterator.DONE; i++) {
				final int ccur = Character.digit(c, 10) - 1;
				if(ccur < 0 || ccur > 8) {
					this.blockCodes = null;
					break;
				}
				this.blockCodes[i % 9][i / 9] = (byte) ccur;
				c = iter.next();
			}
		} else {
			if(variant.isJigsaw())
				throw new IllegalArgumentException("Jigsaw puzzles MUST have block codes!");
			this.blockCodes = null;
		}
		
		this.suspend();
		
		/* Now we can set the values of each Cell */
		StringCharacterIterator iter = new StringCharacterIterator(pattern);
		int i = 0;
		char cur = iter.first();
		while(cur!= CharacterIterator.DONE) {
			final int current = Character.digit(cur, 10);
			final int column  = (i % 9);
			final int row = (i / 9);
			
			final Cell c = new Cell(column, row);
			if(current >= 1 && current <= 9)
				c.setValue(current, true);
			
			c.addListener(this);
			
			this.cells[row][column] = c;
			this.notifyListeners();
			cur = iter.next();
			i++;
		} /* the grid now has a 2D array of cells, each properly initialized w/ boolean "given" */
		
		this.resume(false);
		
		/* cache the peers: */
		this.peers = Peers.getPeers(this);
		/* the groups are also cached here: */
		this.groups = ServiceLocator.findGroups(this);
	}
	
	/**
	 * Creates a SudokuGrid from a binary representation of a <i>Sudoku</i> puzzle.
	 * 
	 * @param oin the ObjectInputStream from which to read the binary data.
	 * @param onlyBoard Only load the main content; don't load stacks.
	 * @throws IOException if an error occurs reading the file.
	 */
	public SudokuGrid(ObjectInputStream oin, final boolean onlyBoard, final GameType type) 
			throws IOException {
		this(type);
		/* First, peek at the first long in the stream: if it's the marker value,
		 * the format version follows as a second long */
		try {
			/* check for first long flag: */
			long firstLong = (Long) oin.readObject();
			int version = (firstLong == 314159265358979323L ? 2 : -1);
			try { /* read the version */ version = ((Long) oin.readObject()).intValue(); } catch(Exception e2) {}
			oin.readByte();            // Skipped byte
			this.loadCells(oin, (byte) version);
		} catch(Exception e) {        // No marker: the first byte is the format version
			int version = oin.readByte();
			if(version == 9) {
				this.loadCells(oin, 1);
			} else {
				final BitSet bset = SudokuUtils.readBits(oin);
				int lindex = 0;
				for(int y = 0; y < 9; y++) {
					for(int x = 0; x < 9; x++) {
						final Cell cur = new Cell(x, y);
						synchronized(cur) {
							cur.value = 0;
							cur.given = false;
							cur.notes = new BitSet(10);
							int i = lindex;
							if(bset.get(i++)) {
								i = cur.loadBits(bset, i);
								if(cur.value <= 9) {
									cur.given = true;
								} else if((cur.value & 2) == 0) {
									i = cur.loadBits(bset, i - 1);
								} else if((cur.value & 1) == 0) {
									cur.value = 0;
									for(int k = 1; k <= 9; k++)
										cur.notes.set(k, bset.get(i++));
								} else {
									i = cur.loadBits(bset, i);
									for(int k = 1; k <= 9; k++)
										cur.notes.set(k, bset.get(i++));
								}
							}
							if(version <= 2) {
								lindex = i;  // Legacy indexing
							} else {
								lindex = SudokuUtils.unpackColors(cur, bset, i);
							}
						}
						this.cells[y][x] = cur;
						this.notifyListeners();
						cur.addListener(this);
					}
				}
				this.hasSolution = false;
				this.solution = null;
				if(version >= 5) {
					final byte bvalue = oin.readByte();
					this.validateEntries = (bvalue & 1) > 0;
					// Read block codes, if applicable
					if((bvalue & 2) > 0) {
						final BitSet bcset = SudokuUtils.readBits(oin);
						final byte[][] bcodes = new byte[9][9];
						byte value = -1;
						int i = 0;
						for(int y = 0; y < 9; y++) {
							for(int x = 0; x < 9; x++) {
								// A cleared bit repeats the previous block code
								if(bcset.get(i++)) {
									int k = bcset.get(i++) ? 8 : 0;
									k += bcset.get(i++) ? 4 : 0;
									k += bcset.get(i++) ? 2 : 0;
									value = (byte) (k + (bcset.get(i++) ? 1 : 0));
								}
								bcodes[x][y] = value;
							}
						}
						this.blockCodes = bcodes;
					}
				}
				/* The stored stacks, solution and sub-puzzle are always read, so that
				 * the data stored after them is read from the right place. */
				{
					final byte bvalue = oin.readByte();
					this.undoMoves = (bvalue & 1) > 0 ? readStack(oin, version) : null;
					this.undoNotes = (bvalue & 2) > 0 ? readStack(oin, version) : null;
					this.redoMoves = (bvalue & 4) > 0 ? readStack(oin, version) : null;
					this.redoNotes = (bvalue & 8) > 0 ? readStack(oin, version) : null;
					if(version >= 3) {
						this.undoMarks = (bvalue & 64) > 0 ? readStack(oin, version) : null;
						this.redoMarks = (bvalue & 128) > 0 ? readStack(oin, version) : null;
					}
					if((bvalue & 0x10) > 0) {
						try {
							final BitSet solset = SudokuUtils.readBits(oin);
							final byte[] bsol = new byte[81];
							int i = 0;
							for(int j = 0; j < 81; j++) {
								final byte value;
								if(solset.get(i++)) {
									int k = solset.get(i++) ? 8 : 0;
									k += solset.get(i++) ? 4 : 0;
									k += solset.get(i++) ? 2 : 0;
									value = (byte) (k + (solset.get(i++) ? 1 : 0));
								} else {
									value = 0x00;
								}
								bsol[j] = value;
							}
							this.setSolution(bsol);
						} catch(Exception ex) {}
					}
					try {
						this.subPuzzle = ((bvalue & 0x20) > 0 ? new SudokuGrid(oin, false, this.variant) : null);
					} catch(IOException ignored) {}                    
				}
				if(onlyBoard) {
					this.undoMoves = this.undoNotes = this.redoMoves = this.redoNotes = null;
					this.undoMarks = this.redoMarks = null;
					this.subPuzzle = null;
					this.hasSolution = false;
					this.solution = null;
				}
				if(version == 4)
					this.validateEntries = (oin.readByte() & 1) > 0;
				// Read difficulty level
				if(version >= 6)
					this.difficulty = oin.readByte();
			}
		}
		/* cache the peer array and the groups: */
		this.peers = Peers.getPeers(this);
		this.groups = ServiceLocator.findGroups(this);
	}
	
	/**
	 * Reads an action stack from <tt>in</tt>.
	 */
	public static Stack readStack(
			final ObjectInputStream in, final int version) {
		final Stack stack = new Stack();
		try {
			final int size = version == 1 ?
					Byte.valueOf(in.readByte()).intValue() :
						Short.valueOf(in.readShort()).intValue();
			for(int v = 0; v < size; v++)
				stack.push(GridAction.readAction(in));
		} catch(IOException e) {
			/* Missing or truncated stack data: keep what has been read so far. */
		}
		return stack;
	}
	/**
	 * Reads the state of every cell from <tt>oin</tt>, as stored by older file formats.
	 * 
	 * @param oin the ObjectInputStream being read.
	 */
	public final void loadCells(ObjectInputStream oin, int fileVersion) {
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				Cell cur = new Cell(x, y);
				try {
					cur.readState(oin);
				} catch(Exception ignored) {}           // Bad cell
				this.cells[y][x] = cur;
				this.notifyListeners();
				cur.addListener(this);
			}
		}
		this.hasSolution = false;
		this.solution = new byte[81];
	}
	
	/**
	 * Executes an undo operation: takes the actions of one operation from the
	 * redo stack and pushes them back onto the undo stack.
	 * 
	 * @param undoLegacy selects the stack group.
	 * @param undoGeneric selects the marks stack within the group.
	 */
	public final synchronized void undo(boolean undoLegacy, boolean undoGeneric) {
		final Stack redoStack = this.selectRedoStack(undoLegacy, undoGeneric);
		if(redoStack.empty())
			return;
		/* undo() operations push onto the opposite stack: */
		GridAction nextAction = (GridAction) redoStack.pop();
		this.pushMove(nextAction, undoLegacy, undoGeneric, false);
		while(!redoStack.empty() && nextAction.getSequence() == ((GridAction) redoStack.peek()).getSequence()) {
			// process entire operation
			nextAction = (GridAction) redoStack.pop();
			this.pushMove(nextAction, undoLegacy, undoGeneric, false);
		}
	}
	
	/**
	 * Resets this SudokuGrid to its default state, i.e. makes values, notes,
	 * undo stacks and redo stacks all get zeroed-out, except for "given"
	 * values.
	 * 
	 * @param validateMoves true if this SudokuGrid will be set to validate each move.
	 */
	public final void reset(boolean validateMoves) {
		this.suspend();
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				Cell current = this.getCell(x, y);
				synchronized(current) {
					if(!current.given) {
						current.clearValue();
						current.clearNotes();
					}
					current.setColor(CellColor.NOCOLOR);
					current.colors = null;
					current.notifyListeners();
					current.notifyListeners();
				}
			}
		}
		this.clearStacks(true);
		this.clearStacks(false);
		this.subPuzzle = null;
		this.resume(true);
		this.validateEntries = validateMoves;
	}
		
	/**
	 * Executes a redo operation.
	 * 
	 * @param undoLegacy selects the stack group.
	 * @param undoGeneric selects the marks stack within the group.
	 */
	public final synchronized void redo(boolean undoLegacy, boolean undoGeneric) {
		Stack undoStack = this.selectUndoStack(undoLegacy, undoGeneric),
			  redoStack = this.selectRedoStack(undoLegacy, undoGeneric);
		if(undoStack.empty())
			return;
		GridAction nextAction = (GridAction) undoStack.pop();
		if(redoStack.size() >= Short.MAX_VALUE)
			redoStack.remove(0);
		redoStack.push(nextAction);
		nextAction.undo(this);
		while(!undoStack.empty() && nextAction.getSequence() == ((GridAction) undoStack.peek()).getSequence()) {
			// process entire operation
			nextAction = (GridAction) undoStack.pop();
			if(redoStack.size() >= Short.MAX_VALUE)
				redoStack.remove(0);
			redoStack.push(nextAction);
			nextAction.undo(this);
		}
	}
	
	public final void save(ObjectOutputStream oout) throws IOException {
		oout.writeByte(6);          // File version
		// Write byte stream for cells
		final BitSet set = new BitSet();
		int last = 0;
		for(int y = 0; y < 9; y++)
			for(int x = 0; x < 9; x++) { /* A cleared first bit means this cell has neither value nor notes */
				final Cell cur = this.getCell(x, y);
				synchronized(cur) {
					final boolean    NOTES  = cur.notes.cardinality() > 0,
                                     VALUE  = !cur.isEmpty();
                    int i = last;
                    if(!VALUE && !NOTES) {
                        set.clear(i++);
                    } else {
                        set.set(i++);
                        if(VALUE && cur.given) {
                            i = cur.storeBits(set, i);
                        } else {
                            set.set(i++);
                            set.set(i++);
                            if(!NOTES) {
                                set.clear(i++);
                                i = cur.storeBits(set, i);
                            } else if(!VALUE) {
                                set.set(i++);
                                set.clear(i++);
                                for(int k = 1; k <= 9; k++, i++)
                                    set.set(i, cur.notes.get(k));
                            } else {
                                set.set(i++);
                                set.set(i++);
                                i = cur.storeBits(set, i);
                                for(int k = 1; k <= 9; k++, i++)
                                    set.set(i, cur.notes.get(k));
                            }
                        }
                    }
                    last = SudokuUtils.packColors(cur, set, i);
				}
			}
		SudokuUtils.writeBits(oout, set, last);
		oout.writeByte((this.validateEntries      ?  1 : 0) +
				       (this.blockCodes != null   ?  2 : 0));
		// Set block codes, if present:
		if(this.blockCodes != null) {
			final BitSet bcset = new BitSet();
			int i = 0;
			byte last_block = -1;
			for(int y = 0; y < 9; y++)
				for(int x = 0; x < 9; x++) {
					// A cleared bit repeats the previous block code
					if(this.blockCodes[x][y] == last_block) {
						bcset.clear(i++);
					} else {
						bcset.set(i++);
						bcset.set(i++, (this.blockCodes[x][y] & 8) > 0);
						bcset.set(i++, (this.blockCodes[x][y] & 4) > 0);
						bcset.set(i++, (this.blockCodes[x][y] & 2) > 0);
						bcset.set(i++, (this.blockCodes[x][y] & 1) > 0);
					}
					last_block = this.blockCodes[x][y];
				}
			SudokuUtils.writeBits(oout, bcset, i);
		}
		final boolean SUBPUZZLE = this.subPuzzle != null;
		oout.writeByte((this.hasStack(true, true, false)   ?  1 : 0) +
				       (this.hasStack(true, false, false)  ?  2 : 0) +
				       (this.hasStack(false, true, false)  ?  4 : 0) +
				       (this.hasStack(false, false, false) ?  8 : 0) + 
				       (this.hasSolution                   ? 16 : 0) +
				       (SUBPUZZLE                          ? 32 : 0) +
				       (this.hasStack(true, true, true)    ? 64 : 0) +
				       (this.hasStack(true, false, true)   ? 128: 0));
		this.saveStack(oout, true,  true,  false);
		this.saveStack(oout, true,  false, false);
		this.saveStack(oout, false, true,  false);
		this.saveStack(oout, false, false, false);
		this.saveStack(oout, true,  true,  true);
		this.saveStack(oout, true,  false, true);
		if(this.hasSolution) {
			final BitSet solset = new BitSet();
			int i = 0;
			for(final byte kval : this.solution) {
				solset.set(i++, kval != 0);
				if(kval != 0) {
					solset.set(i++, (kval & 8) > 0);
					solset.set(i++, (kval & 4) > 0);
					solset.set(i++, (kval & 2) > 0);
					solset.set(i++, (kval & 1) > 0);
				}
			}
			SudokuUtils.writeBits(oout, solset, i);
		}
		if(SUBPUZZLE)
			this.subPuzzle.save(oout);
		// Save difficulty level:
		oout.writeByte(this.difficulty);
	}
	
	/**
	 * Saves a "stack" into an <tt>ObjectOutputStream</tt>.
	 */
	public final void saveStack(final ObjectOutputStream out,
						   final boolean onMoves,
						   final boolean undoStack,
						   final boolean seventhByte) throws IOException {
		if(this.hasStack(onMoves, undoStack, seventhByte)) {
			final Stack data = undoStack ? this.selectUndoStack(onMoves, seventhByte)
					: this.selectRedoStack(onMoves, seventhByte);
			out.writeShort(data.size()); /* write the number of elements: */
			for(Object o : data)
				((GridAction)o).writeTo(out);
		}
	}
	
	/* --- Interface implementations -------------------------------------------- */
	@Override
	public final boolean isDiagonal() {
		return this.variant.isJigsaw();
	}
	
	@Override
	public final int getVariant() {
		return this.variant.variant;
	}
	
	@Override
	public final byte[][] getLayout() {
		return this.blockCodes == null ? DEFAULT_LAYOUT : this.blockCodes;
	}
	
	@Override
	public final boolean isVariant() {
		return !this.variant.equals(GameType.NORMAL)
			&& !this.variant.equals(GameType.JIGSAW);
	}
	
	@Override
	public final boolean equals(final Object anObject) {
		if(anObject instanceof SudokuGrid) {
			final SudokuGrid other = (SudokuGrid) anObject;
			for(int y = 0; y < 9; y++)
				for(int x = 0; x < 9; x++)
					if(!other.getCell(x, y).equals(this.getCell(x, y)))
						return false;
			/* if we reach this point, we're fine */
			return true;
		}
		return false; /* default */
	}
		
	/**
	 * Sets the solution of this SudokuGrid to "sol".
	 * 
	 * @param sol the array of bytes representing the solution. <b>MUST BE OF LENGTH
	 * <tt>81</tt>!</b>
	 */
	public final void setSolution(final byte[] sol) {
		if(sol.length == 81) {
			for(int i = 0; i < 81; i++) {
				if(sol[i] < 1 || sol[i] > 9) {
					this.hasSolution = false;
					this.solution = null;
					return;
				}
			}
			this.solution = sol;
			this.hasSolution = true;
			return;
		}
		this.hasSolution = false;
		this.solution = null;
	}
	
	/**
	 * Creates and returns a <i>quasi-deep</i> copy of this SudokuGrid.
	 * 
	 * @param includeNotes true if notes and note colors are copied as well.
	 * @param includeStacks true if the returned instance will also get the undo stacks; false
	 * 					if the returned instance will have <tt>null</tt>'d stack
	 * 					memory space.
	 * @return a <i>quasi-deep</i> copy of this SudokuGrid: the cells are new instances,
	 * while block codes, peers and groups are shared.
	 */
	public final SudokuGrid copy(boolean includeNotes, boolean includeStacks) {
		final SudokuGrid ret = new SudokuGrid(this.variant);
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				Cell cur = this.getCell(x, y),
					 clone = new Cell(cur.column, cur.row);
				clone.given = cur.given;
				clone.value = cur.value;
				clone.color = cur.color;
				if(includeNotes) {
					clone.notes = (BitSet) cur.notes.clone();
					if(cur.colors != null) {
						// Copy individual note colors to the new Cell
						clone.colors = new CellColor[10];
						for(int k = 1; k <= 9; k++)
							clone.colors[k] = cur.colors[k];
					}
				}
				ret.cells[y][x] = clone;
				ret.notifyListeners();
			}
		}
		ret.validateEntries = this.validateEntries;
		ret.difficulty = this.difficulty;
		// Copy block code data to the new instance
		ret.blockCodes = this.blockCodes;
		// copy fields:
		ret.peers = this.peers;
		ret.groups = this.groups;
		if(this.solution != null)
			ret.solution = (byte[]) this.solution.clone();
		ret.hasSolution = this.hasSolution;
		/* clone stacks */
		if(includeStacks) {
			ret.undoMoves = this.undoMoves == null ? null : (Stack)this.undoMoves.clone();
			ret.undoNotes = this.undoNotes == null ? null : (Stack)this.undoNotes.clone();
			ret.undoMarks = this.undoMarks == null ? null : (Stack)this.undoMarks.clone();
			ret.redoMarks = this.redoMarks == null ? null : (Stack)this.redoMarks.clone();
			ret.redoMoves = this.redoMoves == null ? null : (Stack)this.redoMoves.clone();
			ret.redoNotes = this.redoNotes == null ? null : (Stack)this.redoNotes.clone();
		}
		return ret;
	}
	
	/**
	 * Deep-copies the data of the given SudokuGrid, <tt>that</tt>, into this instance.
	 * 
	 * @param that the source puzzle to copy.
	 * @param copyStacks true if the stack values will also be copied.
	 */
	public final void copyFrom(SudokuGrid that, final boolean copyStacks) {
		this.suspend();
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				final Cell my_cell = this.getCell(x, y),
						   that_cell = that.getCell(x, y);
				/* copy cell data manually: */
				if(that_cell.isEmpty())
					my_cell.clearValue();
				else
					my_cell.setValue(that_cell.value, my_cell.given);
				/* set colors: */
				my_cell.setColor(that_cell.getColor());
				my_cell.setNotes((BitSet) that_cell.notes.clone());
				if(that_cell.colors != null) {
					for(int k = 1; k <= 9; k++) {
						final CellColor color = that_cell.getColorAt(k);
						if(my_cell.colors == null)
							my_cell.colors = new CellColor[10];
						my_cell.colors[k] = color;
						my_cell.notifyListeners();
					}
				}
			}
		}
		/* copy the non-final fields of the given puzzle to the fields
		 * of this puzzle: */
		this.validateEntries = that.validateEntries;
		this.difficulty = that.difficulty;
		this.blockCodes = that.blockCodes;
		this.peers = that.peers;
		this.groups = that.groups;
		if(that.solution != null)
			this.solution = (byte[]) that.solution.clone();
		this.hasSolution = that.hasSolution;
		/* copy stacks, too: */
		if(copyStacks) {
			this.undoMoves = that.undoMoves == null ? null :
				(Stack) that.undoMoves.clone();
			this.undoNotes = that.undoNotes == null ? null :
				(Stack) that.undoNotes.clone();
			this.undoMarks = that.undoMarks == null ? null :
				(Stack) that.undoMarks.clone();
			this.redoMarks = that.redoMarks == null ? null :
				(Stack) that.redoMarks.clone();
			this.redoMoves = that.redoMoves == null ? null :
				(Stack) that.redoMoves.clone();
			this.redoNotes = that.redoNotes == null ? null :
				(Stack) that.redoNotes.clone();
		}
		this.resume(true);
	}
	
	public final void fillSolution() {
		if(this.hasSolution) {
			this.suspend();
			for(int y = 0; y < 9; y++) {
				for(int x = 0; x < 9; x++) {
					final Cell cur = this.getCell(x, y);
					cur.setValue(this.solution[y * 9 + x], cur.given);
				}
			}
			this.resume(true);
		}
	}
	
	/** 
	 * Pushes a move onto one of the undo stacks and applies it. If the stack is too
	 * large (reaches Short.MAX_VALUE elements), the bottom element is removed.
	 * 
	 * @param nextMove the move to add.
	 * @param onMoves selects the stack group.
	 * @param isUndo selects the marks stack within the group.
	 * @param clearOther true if the respective redo stack should be cleared (on a new move,
	 * 					for instance, we want to clear all redo moves).
	 */
	public final synchronized void pushMove(final GridAction nextMove, 
				 					   final boolean 	onMoves,
				 					   final boolean	isUndo,
				 					   final boolean 	clearOther) {
		final Stack undoStack = this.selectUndoStack(onMoves, isUndo);
		if(undoStack.size() >= Short.MAX_VALUE)
			undoStack.remove(0);
		undoStack.push(nextMove);
		if(clearOther)
			synchronized(this) {
				this.selectRedoStack(onMoves, isUndo).clear();
			}
		nextMove.apply(this);
	}
	
	public final void addMove(int x, int y, boolean undoGeneric, boolean pencilMarks, int value,
                 boolean validMove, boolean setsMarks, BitSet newMarks,
                 boolean isJigsaw, boolean marks_too) {
		final ModifyCellCommand cmd = new ModifyCellCommand(x, y, pencilMarks, setsMarks);
		if(pencilMarks)
			cmd.markCommand = new MarkCommand(x, y, value, validMove, false, isJigsaw, marks_too);
		else
			cmd.valueCommand = new ClearValueCommand(x, y, false, isJigsaw, marks_too);
		if(setsMarks) {
            cmd.newMarks = newMarks;
            cmd.oldMarks = new BitSet();
        } else {
            cmd.clearCommand = new ClearPencilMarksCommand(x, y);
        }
       
		/* push the move and clear the redo stack: */
		pushMove(cmd, undoGeneric, false, true);
	}
	
	public final synchronized void clearStacks(final boolean clearLegacy) {
		synchronized(this) {
			this.selectUndoStack(clearLegacy, false).clear();
		}
		synchronized(this) {
			this.selectUndoStack(clearLegacy, true).clear();
		}
		synchronized(this) {
			this.selectRedoStack(clearLegacy, false).clear();
		}
		synchronized(this) {
			this.selectRedoStack(clearLegacy, true).clear();
		}
	}
	
	/**
	 * Returns the block number of the cell located at (x, y).
	 */
	public final int blockCodeAt(final int x, final int y) {
		return (this.blockCodes == null ? DEFAULT_LAYOUT : this.blockCodes)[x][y];
	}
	
	/* ----------------- Implement getters: --------------------------------------- */
	
	/**
	 * Returns the <tt>Cell</tt> of this <tt>SudokuGrid</tt> at (x, y).
	 * 
	 * @param x the horizontal coordinate of the cell.
	 * @param y the vertical coordinate of the cell.
	 * @return the Cell at position (x, y).
	 */
	public final Cell getCell(final int x, final int y) {
		return this.cells[y][x];
	}

	public final Stack selectRedoStack(boolean undoLegacy, boolean undoGeneric) {
		final Stack retval;
		if(undoLegacy) {
			if(undoGeneric) {
				retval = redoMarks != null ? redoMarks :
					(redoMarks = new Stack());
			} else {
				retval = this.undoNotes != null ? this.undoNotes :
					(this.undoNotes = new Stack());
			}
		} else										// undoLegacy == false
			retval = this.redoNotes != null ? this.redoNotes :
				(this.redoNotes = new Stack());
		return retval;
	}
	
	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		for(int y = 0; y < 9; y++) {
			for(int x = 0; x < 9; x++) {
				Cell c = this.getCell(x, y);
				sb.append(c.isEmpty() ? "." : c.value);
			}
			sb.append('\n');
		}
		return sb.toString();
	}
	
	/**
	 * Returns one solution digit of this SudokuGrid. Coordinates follow
	 * array semantics.
	 * 
	 * @param x the x-coordinate of the target cell.
	 * @param y the y-coordinate of the target cell.
	 * @return <tt>0</tt> if <tt>hasSolution</tt> is false, else the solution
	 * value at (x, y) is returned.
	 */
	public final int getSolutionDigit(final int x, final int y) {
		return this.hasSolution ? (int) this.solution[y * 9 + x] : 0x00;
	}

	public final Stack selectUndoStack(final boolean undoLegacy, final boolean undoGeneric) {
		final Stack retval;
		if(undoLegacy) {
			if(undoGeneric) {
				retval = this.undoMarks != null ? this.undoMarks :
					(this.undoMarks = new Stack());
			} else {
				retval = this.undoMoves != null ? this.undoMoves :
					(this.undoMoves = new Stack());
			}
		} else										// undoLegacy == false
			retval = this.redoMoves != null ? this.redoMoves :
				(this.redoMoves = new Stack());
		return retval;
	}
	
	public final boolean hasStack(final boolean onMoves, final boolean undoStack,
								  final boolean isAdditional) {
		return (undoStack ? selectUndoStack(onMoves, isAdditional).size() : 
					selectRedoStack(onMoves, isAdditional).size()) > 0;
	}
	
	/**
	 * Determines if the value of the given Cell is valid.
	 * 
	 * @param target the cell to check.
	 * @param mode the <tt>ValidationMode</tt>; with <tt>INCORRECT</tt> and a known
	 * solution, the value is compared with the solution, otherwise with its peers.
	 * @return true if the Cell is empty or its value is valid.
	 */
	public final boolean isValidMove(final Cell target,
									 final ValidationMode mode) {
		final int x = target.column;
		final int y = target.row;
		/* compare with the solution, if one is known and requested */
		if(mode == ValidationMode.INCORRECT && this.hasSolution) {
			return target.isEmpty() ? true : (byte) target.value == this.solution[y * 9 + x];
		} else {
			/* check each peer: */
			final Cell current = this.getCell(x, y);
			return current.isEmpty() ? true : this.canPlace(x, y, current.value);
		}
	}
	
	/**
	 * Determines if an instance of <tt>SudokuGrid</tt> contains no repetitions. Values are
	 * not compared with a solution.
	 * <p> This method tests values and the notes of empty cells against their peers.
	 * 
	 * @return true if this puzzle is consistent (contains no repetitions on a row,
	 * column or block; false if this puzzle is inconsistent.
	 */
	public final boolean isConsistent() {
		for(int i = 0; i < 81; i++) {
			final int x = i % 9, y = i / 9;
			final Cell cur = this.getCell(x, y);
			if(!(cur.isEmpty() ? true : this.canPlace(x, y, cur.value)))
				return false;
			else {
				final Cell local = this.getCell(x, y);
				if(local.isEmpty()) {
					final BitSet lnotes = local.notes;
					/* Walk up the bits: */
					for(int a = 0; lnotes != null && a >= 0 && a <= Integer.MAX_VALUE && lnotes.nextSetBit(a) <= Integer.MAX_VALUE && lnotes.nextSetBit(a) >= 0;) {
						int k = lnotes.nextSetBit(a);
						a = k + 1;
						if(!this.canPlace(x, y, k)) {
							return false;
						}
					}
				}
			}
		}
		/* if we reach this point... */
		return true;
	}
	
	/**
	 * Determines if this SudokuGrid is solved: every cell is filled and agrees with the solution,
	 * if one is known, or else with its peers.
	 */
	public final boolean isCorrect() {
		for(int i = 0; i < 81; i++) {
			final Cell cur = this.getCell(i % 9, i / 9);
			if(cur.isEmpty() || (this.hasSolution && cur.value != this.solution[i]))
				return false;
		}
		return this.hasSolution || this.isConsistent();
	}
	
	/**
	 * Determines if a number (<tt>digit</tt>) can be at position [(x, y)].
	 * 
	 * @param x the x-coordinate of the target cell.
	 * @param y the y-coordinate of the target cell.
	 * @param digit the digit (value) to check.
	 * 
	 * @return true if digit at (x, y) is valid; false otherwise.
	 */
	public final boolean canPlace(final int x, final int y, final int digit) {
		for(int i : this.peers[y * 9 + x])
			if(this.getCell(i % 9, i / 9).value == digit)
				return false;
		return true;
	}
}
