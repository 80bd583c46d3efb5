/*
 * Shows a two-level expandable list in which each group is a folder of saved sudoku puzzles and
 * each child is one puzzle with its board, state, play time, dates and notes. Group rows come from
 * the folder cursor, while each folder's puzzle rows come from a child cursor holder that is
 * created lazily and then filled by a loader started through the fragment's LoaderManager. Folder
 * and puzzle details are loaded from the database once and kept in weak caches keyed by row id.
 * While the list scrolls, uncached puzzles show a loading placeholder and are bound once scrolling
 * stops, and an overlay shows the rounded id of the first visible puzzle.
 */
package com.a.a.folder;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.core.preference.OverlayHideTask;
import com.a.a.game.StringUtils;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.LogUtils;
import androidx.loader.app.LoaderManager;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.a.a.game.GameModel;
import com.app.sudoku.time.TimeFormatter;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.onegravity.sudoku.application.SudokuApplicationBase;
import com.onegravity.sudoku.game.SudokuBoard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Acts as both the list's adapter and its scroll listener, so the scroll state it records decides
 * how child rows are bound.
 */
public final class ManageSudokuAdapter extends BaseExpandableListAdapter
		implements AbsListView.OnScrollListener {
	
	/**
	 * Cursor holder for the folder rows; every group position maps to a row of its cursor.
	 */
	public CursorState folderCursor;
	/**
	 * Child cursor holders keyed by group position; an entry exists once getChildAdapter has been
	 * called for that folder with a folder row present.
	 */
	public SparseArray childAdapters;
	
	public final SudokuManageFragment activity;
	public final GameModel settings;
	public final SudokuDatabase stateCache;
	public final GameStateSet filter;
	/**
	 * Weak caches keyed by boxed row id; entries may vanish once their keys are unreachable, so
	 * every lookup handles a miss by reloading from the database.
	 */
	public final WeakHashMap folderInfoCache;
	public final WeakHashMap puzzleInfoCache;
	public final Handler handler;
	public final OverlayHideTask hideOverlayTask;
	/**
	 * Last overlay value shown, so the overlay is only refreshed when the rounded id changes.
	 */
	public long lastHeaderValue;
	public final String loadingText;
	public final TextView overlayText;
	/**
	 * True between a touch-scroll or fling start and the next idle state; getChildView reads it to
	 * choose a placeholder over a database load.
	 */
	public boolean isScrolling;
	/**
	 * Map each English difficulty or type string to its localized string; getGroupView uses them
	 * to rewrite folder names.
	 */
	public final HashMap difficultyNames = new HashMap();
	public final HashMap typeNames = new HashMap();
	
	/**
	 * Fills both name maps from paired string resources, hides the overlay and registers this
	 * adapter as the list's scroll listener with fast scrolling on. ensureList runs before
	 * listView is read so the field is set by then.
	 */
	public ManageSudokuAdapter(SudokuManageFragment activity,
			GameModel settings, GameStateSet filter) {
		folderCursor = new CursorState(this);
		childAdapters = new SparseArray();
		
		Context context = activity.getFragmentContext();
		this.activity = activity;
		this.settings = settings;
		stateCache = new SudokuDatabase();
		this.filter = filter;
		isScrolling = false;
		handler = new Handler();
		folderInfoCache = new WeakHashMap();
		String str = context.getString(
				StringIds.sudoku_difficulty_unknown_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_unknown));
		str = context.getString(StringIds.sudoku_difficulty_veryeasy_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_veryeasy));
		str = context.getString(StringIds.sudoku_difficulty_easy_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_easy));
		str = context.getString(StringIds.sudoku_difficulty_moderate_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_moderate));
		str = context.getString(StringIds.sudoku_difficulty_advanced_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_advanced));
		str = context.getString(StringIds.sudoku_difficulty_hard_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_hard));
		str = context.getString(StringIds.sudoku_difficulty_veryhard_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_veryhard));
		str = context.getString(StringIds.sudoku_difficulty_fiendish_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_fiendish));
		str = context.getString(StringIds.sudoku_difficulty_nightmare_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_nightmare));
		str = context.getString(StringIds.sudoku_difficulty_beyond_nightmare_en);
		difficultyNames.put(str, context
				.getString(StringIds.sudoku_difficulty_beyond_nightmare));
		str = context.getString(StringIds.sudoku_type_normal_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal));
		str = context.getString(StringIds.sudoku_type_normal_x_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal_x));
		str = context.getString(StringIds.sudoku_type_normal_hyper_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal_hyper));
		str = context.getString(StringIds.sudoku_type_normal_percent_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal_percent));
		str = context.getString(StringIds.sudoku_type_normal_centerdot_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal_centerdot));
		str = context.getString(StringIds.sudoku_type_normal_asterisk_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal_asterisk));
		str = context.getString(StringIds.sudoku_type_normal_color_en);
		typeNames.put(str, context
				.getString(StringIds.sudoku_type_normal_color));
		str = context.getString(StringIds.sudoku_type_jigsaw_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw));
		str = context.getString(StringIds.sudoku_type_jigsaw_x_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw_x));
		str = context.getString(StringIds.sudoku_type_jigsaw_hyper_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw_hyper));
		str = context.getString(StringIds.sudoku_type_jigsaw_percent_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw_percent));
		str = context.getString(StringIds.sudoku_type_jigsaw_centerdot_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw_centerdot));
		str = context.getString(StringIds.sudoku_type_jigsaw_asterisk_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw_asterisk));
		str = context.getString(StringIds.sudoku_type_jigsaw_color_en);
		typeNames.put(str, context.getString(StringIds.sudoku_type_jigsaw_color));
		puzzleInfoCache = new WeakHashMap();
		loadingText = context.getString(StringIds.sudoku_detail_loading);
		// Task that hides the overlay; onScroll posts it with a delay and onScrollStateChanged
		// posts it at once when scrolling ends.
		hideOverlayTask = new OverlayHideTask(24, this);
		overlayText = (TextView)activity.getHostActivity().findViewById(ViewId.overlayText);
		if (overlayText != null) {
			int visible = View.GONE;
			overlayText.setVisibility(visible);
		}
		SudokuManageFragment fragment = activity;
		fragment.ensureList();
		AbsListView absListView = fragment.listView;
		absListView.setOnScrollListener(this);
		boolean enabled = true;
		absListView.setFastScrollEnabled(enabled);
	}
	
	/**
	 * Lets callers drop only folder summaries, only puzzle details, or both, so the next bind
	 * reloads them.
	 */
	public final void clearCaches(boolean folders, boolean puzzles) {
		if (folders) {
			folderInfoCache.clear();
		}
		if (puzzles) {
			puzzleInfoCache.clear();
		}
	}
	
	/**
	 * Returns the cached child holder for group n, creating one only if the folder cursor has a
	 * row at n; otherwise it returns null. With put set, a new holder also starts a loader whose
	 * id is the folder cursor's current position and whose bundle carries that row's _id as
	 * folderId, so the fragment can load that folder's puzzles. It reads the cursor just after
	 * getItem(n), relying on that row being current.
	 */
	public final synchronized CursorState getChildAdapter(int n, boolean put) {
		CursorState adapter = (CursorState)childAdapters.get(n);
		if ((adapter == null)&&(folderCursor.getItem(n) != null)) {
			adapter = new CursorState(this);
			childAdapters.put(n, adapter);
			if (put) {
				Cursor cursor = folderCursor.cursor;
				int index = cursor.getColumnIndex("_id");
				long id = cursor.getLong(index);
				Bundle bundle = new Bundle();
				bundle.putLong("folderId", id);
				SudokuManageFragment fragment = activity;
				LoaderManager.getInstance(fragment)
					.initLoader(cursor.getPosition(), bundle, fragment);
			}
		}
		return adapter;
	}
	
	/**
	 * Calls super.notifyDataSetChanged rather than this class's override, which itself calls
	 * refresh and would recurse.
	 */
	public final void refresh(boolean clear) {
		if (clear) {
			clearChildAdapters();
		}
		super.notifyDataSetChanged();
	}
	
	/**
	 * Binds a puzzle row using the id stored in its holder, loading the puzzle on a cache miss. If
	 * the database returns nothing the row is left as it was and not marked selected. The three
	 * text cells are filled in order with last played, created and non-blank notes, and any cells
	 * left over are hidden. For example, with only a creation date, cell one shows it and cells
	 * two and three are hidden.
	 */
	public final void bindPuzzleView(View view) {
		GridViewHolder holder = (GridViewHolder)(view.getTag());
		long itemId = holder.itemId;
		WeakHashMap cache = puzzleInfoCache;
		Sudoku sudoku = (Sudoku)cache.get(itemId);
		if (sudoku == null) {
			boolean ignoreNotStarted = true;
			boolean ignoreSolved = true;
			sudoku = stateCache.getSudoku(itemId,
					ignoreNotStarted, ignoreSolved);
			if (sudoku == null) {
				return;
			}
			cache.put(itemId, sudoku);
		}
		PlayState state = sudoku.state;
		Context context = SudokuApplicationBase.getAppContext();
		int stateId = state.nameResId;
		// The label is the row id followed by the localized play-state name.
		String label = "" + itemId + ": " + context.getString(stateId);
		holder.labelView.setText(label);
		long time = sudoku.getTimePlayed();
		String value = null;
		// A zero play time counts as none and hides the time view.
		if (time != 0L) {
			value = TimeFormatter.formatDuration(time);
		}
		int valueVisibility = (value == null ? View.GONE : View.VISIBLE);
		TextView valueView = holder.valueView;
		valueView.setVisibility(valueVisibility);
		valueView.setText(value);
		// Restarts the cell cursor so nextCell hands out cells from the first one again.
		int cellIndex = 0;
		holder.cellIndex = cellIndex;
		TextView cell = holder.nextCell();
		Context appContext = SudokuApplicationBase.getAppContext();
		long lastPlayed = sudoku.getLastPlayed();
		if (lastPlayed != 0L) {
			String playedLabel = appContext.getString(StringIds.sudoku_last_played_at,
					AppUtils.formatDate(lastPlayed));
			if (playedLabel != null) {
				cell.setText(playedLabel);
				cell.setVisibility(View.VISIBLE);
				cell = holder.nextCell();
			}
		}
		long created = sudoku.created;
		if (created != 0L) {
			String createdLabel = appContext.getString
					(StringIds.sudoku_created_at, AppUtils.formatDate(created));
			if (createdLabel != null) {
				cell.setText(createdLabel);
				cell.setVisibility(View.VISIBLE);
				cell = holder.nextCell();
			}
		}
		String notes = sudoku.notes;
		if (notes != null) {
			String str = notes.trim();
			String emptyStr = "";
			// Notes made only of whitespace are skipped, but non-blank notes are shown untrimmed.
			if (!str.equals(emptyStr)) {
				cell.setText(notes);
				cell.setVisibility(View.VISIBLE);
				cell = holder.nextCell();
			}
		}
		// nextCell returns null once all cells are used, which ends this loop.
		for (; cell != null; cell = holder.nextCell()) {
			cell.setVisibility(View.GONE);
		}
		SudokuBoard board = holder.board;
		int showCellGrid = 3;
		board.setGame(settings, sudoku, showCellGrid);
		// Marks the row as bound so onScrollStateChanged does not bind it again.
		holder.selected = true;
	}
	
	/**
	 * Empties the child holder map so each folder's holder, and its loader, is created again on
	 * next access.
	 */
	public final synchronized void clearChildAdapters() {
		for (int n = childAdapters.size() - 1; n >= 0; n--) {
			Object adapter = childAdapters.valueAt(n);
			((CursorState)adapter).getClass();
		}
		childAdapters.clear();
	}
	
	@Override
	public final Object getChild(int groupPos, int childPos) {
		CursorState childAdapter;
		synchronized(this) {
			childAdapter = getChildAdapter(groupPos, true);
		}
		return childAdapter.getItem(childPos);
	}
	
	@Override
	public final long getChildId(int groupPos, int childPos) {
		CursorState childAdapter;
		synchronized(this) {
			childAdapter = getChildAdapter(groupPos, true);
		}
		return childAdapter.getItemId(childPos);
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	/**
	 * Builds or reuses a puzzle row. New rows get a GridViewHolder with enabled false, which the
	 * scroll code uses to tell puzzle rows from folder rows. The id is stored under the holder's
	 * lock before binding, and a cache miss during scrolling gets a placeholder instead of a
	 * database load.
	 */
	@Override
	public final View getChildView(int groupPos, int childPos, boolean isLastChild,
			View convertView, ViewGroup parent) {
		CursorState childAdapter;
		synchronized(this) {
			childAdapter = getChildAdapter(groupPos, true);
		}
		Cursor cursor = childAdapter.getItem(childPos);
		if(cursor == null) {
			LogUtils.truncateTag("sudoku");
		}
		if(convertView == null) {
			SudokuManageFragment fragment = activity;
			Context context = fragment.getFragmentContext();
			convertView = View.inflate(context, LayoutId.sudoku_manage_sudoku_item, null);
			
			TextView stateView = (TextView)convertView
					.findViewById(ViewId.sudoku_state);
			TextView timeView = (TextView)convertView
					.findViewById(ViewId.sudoku_time);
			TextView text1View = (TextView)convertView
					.findViewById(ViewId.sudoku_text_1);
			TextView text2View = (TextView)convertView
					.findViewById(ViewId.sudoku_text_2);
			TextView text3View = (TextView)convertView
					.findViewById(ViewId.sudoku_text_3);
			SudokuBoard boardView = (SudokuBoard)convertView
					.findViewById(ViewId.sudoku_board);
			boolean focusable = false;
			// Keeps the board from taking focus away from the list row.
			boardView.setFocusable(focusable);
			TextView array[] = new TextView[]{ text1View, text2View, text3View };
			GridViewHolder holder = new GridViewHolder();
			holder.labelView = stateView;
			holder.valueView = timeView;
			holder.cells = array;
			holder.board = boardView;
			holder.enabled = false;
			convertView.setTag(holder);
		}
		if(cursor != null) {
			String columnName = "_id";
			int index = cursor.getColumnIndex(columnName);
			long id = cursor.getLong(index);
			GridViewHolder holder = (GridViewHolder)(convertView.getTag());
			synchronized(holder) {
				holder.itemId = id;
			}
			WeakHashMap cache = puzzleInfoCache;
			Sudoku cached = (Sudoku)cache.get(id);
			// while scrolling, uncached puzzles show a placeholder and are bound once scrolling stops
			if(cached == null && this.isScrolling) {
				holder.selected = false;
				holder.labelView.setText(id + ": " + loadingText);
				holder.valueView.setVisibility(View.GONE);
				int cellIndex = 0;
				holder.cellIndex = cellIndex;

				// Hides every text cell while the placeholder is shown.
				for(TextView ptr = holder.nextCell(); ptr != null; ptr=holder.nextCell()) {
                       ptr.setVisibility(View.GONE);
                }
			} else {
				bindPuzzleView(convertView);
			}
		}
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		CursorState childAdapter;
		synchronized(this) {
			childAdapter = getChildAdapter(groupPosition, true);
		}
		CursorState folders = this.folderCursor;
		return folders.valid && folders.cursor != null && childAdapter != null
				? childAdapter.getCount() : 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		Object item = folderCursor.getItem(groupPosition);
		return item;
	}
	
	@Override
	public final int getGroupCount() {
		int count = folderCursor.getCount();
		return count;
	}

	@Override
	public final long getGroupId(int groupPosition) {
		long itemId = folderCursor.getItemId(groupPosition);
		return itemId;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Cursor cursor = folderCursor.getItem(groupPosition);
		if(cursor == null) {
			LogUtils.truncateTag("sudoku");
		}
		if (convertView == null) {
			SudokuManageFragment fragment = activity;
			Context context = fragment.getFragmentContext();
			convertView = View.inflate(context, LayoutId.sudoku_manage_folder_item, null);
			TextView nameView = (TextView)convertView
					.findViewById(ViewId.folder_name);
			TextView detailView = (TextView)convertView
					.findViewById(ViewId.folder_detail);
			TextViewHolder holder = new TextViewHolder();
			holder.titleView = nameView;
			holder.subtitleView = detailView;
			holder.itemId = -1L;
			holder.enabled = true;
			convertView.setTag(holder);
		}
		if (cursor != null) {
			int index = cursor.getColumnIndex("_id");
			long id = cursor.getLong(index);
			WeakHashMap cache = folderInfoCache;
			SavedGame folder = (SavedGame)cache.get(id);
			if (folder == null) {
				folder = stateCache.getFolder(id);
				if (folder == null) {
					return convertView;
				}
				cache.put(id, folder);
			}
			TextViewHolder holder = (TextViewHolder)(convertView.getTag());
			synchronized(holder) {
				holder.itemId = id;
			}
			boolean locked = folder.isPredefined;
			String name = folder.name;
			// Any English difficulty string the name starts with has its first occurrence replaced
			// with the localized text.
			Set keys = difficultyNames.keySet();
			Iterator iterator = keys.iterator();
			while(iterator.hasNext()) {
				String key = (String) iterator.next();
				boolean startsWith = name.startsWith(key);
				if(startsWith) {
					String value = (String) difficultyNames.get(key);
					name = name.replaceFirst(key, value);
				}
			}
			// Then any English type string the name ends with is replaced the same way, with its
			// first occurrence swapped.
			Set keys2 = typeNames.keySet();
			Iterator iterator2 = keys2.iterator();
			while(iterator2.hasNext()) {
				String key = (String) iterator2.next();
				boolean endsWith = name.endsWith(key);
				if(endsWith) {
					String value = (String) typeNames.get(key);
					name = name.replaceFirst(key, value);
				}
			}
			String label;
			if(locked) {
				label = StringUtils.concat("<", name, ">");
			} else {
				label = name;
			}
			holder.titleView.setText(label);
			TextView subtitleView = holder.subtitleView;
			GameStateSet filter = this.filter;
			Context context2 = SudokuApplicationBase.getAppContext();
			StringBuilder builder = new StringBuilder();
			// without a filter all counts are shown, otherwise only those of the filtered states
			int notStartedCount;
			if (filter != null) {
				PlayState state = PlayState.NOT_PLAYED;
				notStartedCount = filter.states.contains(state) ? folder.firstCount : 0;
			} else {
				notStartedCount = folder.firstCount;
			}
			int playingCount;
			if (filter != null) {
				PlayState state = PlayState.PLAYING;
				playingCount = filter.states.contains(state) ? folder.secondCount : 0;
			} else {
				playingCount = folder.secondCount;
			}
			int solvedCount;
			if (filter != null) {
				PlayState state = PlayState.SOLVED;
				solvedCount = filter.states.contains(state) ? folder.thirdCount : 0;
			} else {
				solvedCount = folder.thirdCount;
			}
			// The total uses the filtered counts, so a folder whose puzzles are all filtered out
			// shows the no_puzzles text.
			int count = notStartedCount + playingCount + solvedCount;
			if(count == 0) {
				String summary = context2.getString(StringIds.no_puzzles);
				builder.append(summary);
			} else {
				if(count == 1) {
					String summary = context2.getString(StringIds.one_puzzle);
					builder.append(summary);
				} else {
					String summary = context2.getString(StringIds.n_puzzles, "" + count);
					builder.append(summary);
				}
				// Only non-zero counts are listed, and commas are added only between entries that
				// appear.
				if ((notStartedCount != 0) || (playingCount != 0)
						|| (solvedCount != 0)) {
					builder.append(" (");
					if (notStartedCount != 0) {
						String notStarted = context2.getString(StringIds.n_notstarted,
								"" + notStartedCount);
						builder.append(notStarted);
						if ((playingCount != 0)
								|| (solvedCount != 0)) {
							builder.append(", ");
						}
					}
					if (playingCount != 0) {
						String playing = context2.getString(StringIds.n_playing,
								"" + playingCount);
						builder.append(playing);
						if (solvedCount != 0) {
							builder.append(", ");
						}
					}
					if (solvedCount != 0) {
						String solved = context2.getString(StringIds.n_solved,
								"" + solvedCount);
						builder.append(solved);
					}
					builder.append(")");
				}
			}
			String stats = builder.toString();
			subtitleView.setText(stats);
			holder.selected = true;
		}
		return convertView;		
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	@Override
	public final void notifyDataSetChanged() {
		refresh(true);
	}
	
	@Override
	public final void notifyDataSetInvalidated() {
		clearChildAdapters();
		super.notifyDataSetInvalidated();
	}

	//OnScrollListener stuff
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(visibleItemCount != 0 && this.isScrolling) {
			View child = view.getChildAt(0);
			if(child != null) {
				ViewHolderBase holder = (ViewHolderBase)(child.getTag());
				boolean enabled = holder.enabled;
				if(!enabled) {
					long id = holder.itemId;
					// overlay shows the id of the first visible puzzle rounded down to tens
					long header = id / 10 * 10;
					if (header != lastHeaderValue) {
						TextView overlay = this.overlayText;
						if (overlay != null) {
							String overlayText = "" + header;
							overlay.setText(overlayText);
							overlay.setVisibility(View.VISIBLE);
							Handler handler = this.handler;
							OverlayHideTask task = hideOverlayTask;
							handler.removeCallbacks(task);
							long delayMs = 2000L;
							handler.postDelayed(task, delayMs);
						}
					}
					lastHeaderValue = header;
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL
					|| scrollState == SCROLL_STATE_FLING) {
				this.isScrolling = true;
			}
		} else {
			int i = 0;
			this.isScrolling = false;
			Handler handler = this.handler;
			OverlayHideTask task = this.hideOverlayTask;
			handler.removeCallbacks(task);
			handler.post(task);
			int childCount = view.getChildCount();
			for (; i < childCount; ++i) {
				View child = view.getChildAt(i);
				ViewHolderBase holder = (ViewHolderBase) (child.getTag());
				if (holder != null) {
					boolean selected = holder.selected;
					if(!selected) {
						boolean enabled = holder.enabled;
						if(!enabled) {
							bindPuzzleView(child);
						}
					}
				}
			}
		}
	}
}
