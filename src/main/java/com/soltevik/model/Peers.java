/*
 * Precomputes, for each of the 81 cells numbered x + 9y, the indices of the cells that constrain
 * it, stored as ascending int arrays. The static initializer builds per-cell sets for rows,
 * columns and standard 3x3 blocks. It combines them into unitPeers (row and column) and allPeers
 * (row, column and block), and derives pattern peer sets for variants 2 to 7 from Catalog links.
 * getPeers picks a table. When isDiagonal() is true, block peers come from the puzzle's own
 * layout, merged with unitPeers and any pattern set, and cached by layout. Other puzzles share
 * lazily built arrays over allPeers. All tables are static and shared by every caller.
 */
package com.soltevik.model;

import com.soltevik.app.support.Bits;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/** Generates and caches, for each cell index, the indices of its peer cells,
 * i.e. the other cells which share a constraint unit with it. */
public abstract class Peers {
    
    public static int [][] rowPeerArrays;
    public static int [][] columnPeerArrays;
    public static int [][] blockPeerArrays;
    public static int [][] allPeerArrays;
    
    public static final Vector rowPeers = new Vector();
    public static final Vector columnPeers = new Vector();
    public static final Vector blockPeers = new Vector();
    public static final Vector unitPeers = new Vector();
    public static final Vector allPeers = new Vector();
    
    public static int [][] peersPattern2, peersPattern3, peersPattern4, peersPattern5, peersPattern6, peersPattern7;
    public static Vector pattern2 = new Vector();
    public static Vector pattern3 = new Vector();
    public static Vector pattern4 = new Vector();
    public static Vector pattern5 = new Vector();
    public static Vector pattern6 = new Vector();
    public static Vector pattern7 = new Vector();
    
	public static final HashMap valueCache = new HashMap();
	
	public static final HashMap layoutCache = new HashMap();
	
	/**
	 * Makes 81 empty sets. Then, for every link and every ordered pair of distinct coordinates in
	 * it, the second cell's index is added to the first cell's set, so all cells of a link become
	 * mutual peers. Example: a link through (0,0) and (1,1) puts 10 in set 0 and 0 in set 10.
	 */
	public static Vector buildPatternPeers(final int variant) {
        final List patterns = Catalog.getLinks(variant);
        final Vector peers = new Vector();
        for (int j=0; j<9*9; j++) {
			final Set peersC = new TreeSet();
			peers.add(peersC);
		}
        for (final Iterator i=patterns.iterator(); i.hasNext();) {
			final Link d = (Link)i.next();
			Coordinate c1, c2;
			for (final Iterator j=d.getCoordinates().iterator(); j.hasNext();) {
				c1 = (Coordinate)j.next();
				final int tc = toIndex(c1.x, c1.y);
				for (final Iterator k=d.getCoordinates().iterator(); k.hasNext();) {
					c2 = (Coordinate)k.next();
					if (!c1.equals(c2)) {
						final int p = toIndex(c2.x, c2.y);
						final Set peersCX = ((Set)peers.get(tc));
						peersCX.add(new Integer(p));
					}
				}
			}
		}
		return peers;
	}
	
    /**
     * Row-major index: (4, 4) maps to 40, and i % 9 and i / 9 recover x and y.
     */
    public static int toIndex(final int x, final int y) {
        return x + 9 * y;
    }

    public static int cellIndex(final int x, final int y) {
        return toIndex(x, y);
    }
    
    // computes (and caches per block layout and peer lists) the peer arrays for the given layout and peer lists
    public static int[][] getCachedPeers(final HashMap cache, final byte [][] boardLayout, final List ... constraints) {
    	// The key is the 81 block numbers in row order, one digit each, because layout entries are
    	// 0..8, followed by the identity of each constraint list passed in.
    	final StringBuffer indexKey = new StringBuffer();
    	for (int i=0; i<9; i++) {
    	    for (int j=0; j<9; j++) {
    	    	indexKey.append(boardLayout[j][i]);
    	    }
    	}
    	for (int c=0; c<constraints.length; c++) {
    		indexKey.append('|').append(System.identityHashCode(constraints[c]));
    	}
    	final String key = indexKey.toString();
    	
    	// A cache hit hands the same int arrays to every caller.
    	int [][] peers = (int [][])cache.get(key);
    	if (peers==null) {

	        /* For each block number, the coordinates of the cells of that block */
	        final Vector counterpartCells = new Vector();
	        // Groups coordinates by block number. A layout entry outside 0..8 has no set here and
	        // makes elementAt throw.
	        for (int v=0; v<9; v++) {
				final Set ta = new TreeSet();
				counterpartCells.add(ta);
			}
			for (int i=0; i<9; i++) {
	            for (int j=0; j<9; j++) {
	            	((Set)counterpartCells.elementAt(boardLayout[j][i]))
	                	.add(new Coordinate(j, i));
	            }
	        }

			/* For each cell index, the indices of the other cells of the same block */
	    	final Vector peersPerCell = new Vector();
	        for (int i=0; i<9*9; i++) {
				final Set peersC = new TreeSet();
				peersPerCell.add(peersC);
			}
	    	
	        int k, cellIndex;
    		
	        // Each cell gets the indices of the other cells carrying the same layout number, so
	        // blocks may have any shape.
	        for (int x=0; x<9; x++) {
    			for (int y=0; y<9; y++) {
    				
	    			cellIndex = toIndex(x, y);
	    			
	    			final Set peersCX = ((Set)peersPerCell.get(cellIndex));
	    			
		    		for (final Iterator it=((Set)counterpartCells.elementAt(boardLayout[x][y])).iterator(); it.hasNext();) {
		    			final Coordinate c = (Coordinate)it.next();
		    			k = toIndex(c.x, c.y);
		    			if (cellIndex!=k) {
		    				peersCX.add(new Integer(k));
		    			}
					
		    		}
	            }
	        }

	        peers = collectPeers(peersPerCell, constraints);
	        // The cache is bounded by wiping it completely once ten keys are stored, before the
	        // new entry goes in.
	        if (cache.size()>=10) {
	        	cache.clear();
	        }
	        cache.put(key, peers);
	        
    	}
    	return peers;
	}
	
    /**
     * Adds i to the block set sb. It adds i to sc only when i shares neither row nor column with
     * cellIndex, since such cells already come from the row and column loops; the same test keeps
     * the cell itself out of sc.
     */
    public static void addPeer(final int i, final int cellIndex, final TreeSet sb, final TreeSet sc) {
        sb.add(new Integer(i));
        if (cellIndex/9 != i/9) {
            if (cellIndex%9 != i%9) {
                sc.add(new Integer(i));
            }
        }
    }
    
    /*
 	* Compute total peer arrays from the current peer vectors.
 	*/
    public static int[][] collectPeers(final Vector sixtiesPeers, final List ... peerTypes) {
		// For each cell, the set at that index in sixtiesPeers (which may be null) and in every
		// list are merged into one TreeSet. Duplicates therefore collapse and the array comes out
		// ascending. Each list needs 81 entries, and aa is reused and cleared for every cell.
		int k;
		final TreeSet aa = new TreeSet();
    	final int [][] peers = new int[9 * 9][];
    	for (int i=0; i<9*9; i++) {
    		if (sixtiesPeers!=null) {
    			final Set ab = (Set)sixtiesPeers.get(i);
    			if (ab!=null) {
    				aa.addAll(ab);
    			}
    		}
            for (int j=0; j<peerTypes.length; j++) {
				final Set ab = (Set)peerTypes[j].get(i);
    			if (ab!=null) {
                    aa.addAll(ab);
    			} 
            }
            peers[i] = new int[aa.size()];
            k = 0;
			for (final Iterator m=aa.iterator(); m.hasNext();)  {
            	final int q = ((Integer)m.next()).intValue();
            	peers[i][k] = q;
            	k++;
	        }
            aa.clear();
        }
    	return peers;
	}
    
    // static initializer
    static {
        // For cell i, i / 9 is its row and i % 9 its column. The first loop walks the nine indices
        // of the row, and the second steps by 9 down the column, each skipping i.
        TreeSet sb, sc, sd, se, sf;
        int x, y;
        for (int i=0; i<9*9; i++) {
            sb = new TreeSet();
            sc = new TreeSet();
            sd = new TreeSet();
            se = new TreeSet();
            sf = new TreeSet();
            rowPeers.add(sb);
            columnPeers.add(sc);
            blockPeers.add(sd);
            unitPeers.add(se);
            allPeers.add(sf);
            x = i / 9;
            for (y=x*9; y<x*9+9; y++) {
                if (y==i) {
                    continue;
                }
                sb.add(new Integer(y));
                se.add(new Integer(y));
                sf.add(new Integer(y));
            }
            y = i % 9;
            for (x=y; x<y+81; x+=9) {
                if (x==i) {
                    continue;
                }
                sc.add(new Integer(x));
                se.add(new Integer(x));
                sf.add(new Integer(x));
            }
            // Top-left index of the 3x3 block. Example: i = 40 gives 4/3*3*9 = 27 plus 4/3*3 = 3,
            // so 30, and the nine offsets cover 30-32, 39-41 and 48-50.
            x = i / 9 / 3 * 3 * 9 + (i % 9 / 3 * 3);
            addPeer(x ,     i, sd, sf);
            addPeer(x + 1,  i, sd, sf);
            addPeer(x + 2,  i, sd, sf);
            addPeer(x + 9,  i, sd, sf);
            addPeer(x + 10, i, sd, sf);
            addPeer(x + 11, i, sd, sf);
            addPeer(x + 18, i, sd, sf);
            addPeer(x + 19, i, sd, sf);
            addPeer(x + 20, i, sd, sf);

        }

        rowPeers.trimToSize();
        columnPeers.trimToSize();
        blockPeers.trimToSize();
        unitPeers.trimToSize();
        allPeers.trimToSize();

        // These Catalog lookups run once, when the class is loaded.
        pattern2 = buildPatternPeers(2);
        pattern3 = buildPatternPeers(3);
        pattern4 = buildPatternPeers(4);
        pattern5 = buildPatternPeers(5);
        pattern6 = buildPatternPeers(6);
        pattern7 = buildPatternPeers(7);
        
    }

    /**
     * Provides, for each cell index, the indices of its peer cells in the given puzzle.
     */
    public static final int [][] getPeers(final Puzzle puzzle) {
    	// For these puzzles, blocks come from getLayout() rather than the 3x3 grid. Only unitPeers
    	// is passed here, and getCachedPeers adds block peers from the layout.
    	if (puzzle.isDiagonal()) {
    		final byte [][] bl = puzzle.getLayout();
        	if (puzzle.isVariant()) {
                // Results 1 to 6 select pattern2 through pattern7. Any other result leaves the
                // switch for the layout-only table below.
                switch(Bits.bitIndex(puzzle.getVariant())) {
        		case 1: return getCachedPeers(
        				layoutCache,
        				bl, 
        				new List [] {
        					unitPeers, 
        					pattern2
        				} );
        		case 2: return getCachedPeers(
        				layoutCache,
        				bl, 
        				new List [] {
        					unitPeers, 
        					pattern3
        				} );
        		case 3: return getCachedPeers(
        				layoutCache,
        				bl, 
        				new List [] {
        					unitPeers, 
        					pattern4
        				} );
        		case 4: return getCachedPeers(
        				layoutCache,
        				bl, 
        				new List [] {
        					unitPeers, 
        					pattern5
        				} );
        		case 5: return getCachedPeers(
        				layoutCache,
        				bl, 
        				new List [] {
        					unitPeers, 
        					pattern6
        				} );
        		case 6: return getCachedPeers(
        				layoutCache,
        				bl, 
        				new List [] {
        					unitPeers, 
        					pattern7
        				} );
        		}
        	}
        	return getCachedPeers(
			        layoutCache,
			        bl,
			        new List []{
			        	unitPeers
			        } );
    	}    
    	
    	if (puzzle.isVariant()) {
            switch(Bits.bitIndex(puzzle.getVariant())) {
    		// Each pattern table is built once under the Peers class lock and then reused. A
    		// result outside 1..6 breaks out to the plain table.
    		case 1: synchronized (Peers.class) {
    			if (peersPattern2==null) {
    				peersPattern2 = collectPeers(null, new List[] {allPeers, pattern2});
    			}
    		}
    		return peersPattern2;
    		case 2: synchronized (Peers.class) {
    			if (peersPattern3==null) {
    				peersPattern3 = collectPeers(null, new List[] {allPeers, pattern3});
    			}
    		}
    		return peersPattern3;
    		case 3: synchronized (Peers.class) {
    			if (peersPattern4==null) {
    				peersPattern4 = collectPeers(null, new List[] {allPeers, pattern4});
    			}
    		}
    		return peersPattern4;
    		case 4: synchronized (Peers.class) {
    			if (peersPattern5==null) {
    				peersPattern5 = collectPeers(null, new List[] {allPeers, pattern5});
    			}
    		}
    		return peersPattern5;
    		case 5: synchronized (Peers.class) {
    			if (peersPattern6==null) {
    				peersPattern6 = collectPeers(null, new List[] {allPeers, pattern6});
    			}
    		}
    		return peersPattern6;
    		case 6: synchronized (Peers.class) {
    			if (peersPattern7==null) {
    				peersPattern7 = collectPeers(null, new List[] {allPeers, pattern7});
    			}
    		}
    		return peersPattern7;
			default: break;
            }
    	} 
		// Non-variant puzzles, and variants matched by no case, share the allPeers table, built on
		// first use.
		if (allPeerArrays==null) {
			allPeerArrays= collectPeers(null, new List[] {allPeers});
		}
		return allPeerArrays;
    	
	}
	
}
