/*
 * Lists every keypad key with an integer value. Erase is 0, and each digit and pencil key carries
 * its own digit 1–9. Command and color keys sit in separate numeric ranges. Two lookups map a
 * digit to its digit key or its pencil key.
 */
package com.app.game.keypad;

public enum Key {
	erase(0),
	digit1(1), digit2(2), digit3(3), digit4(4), digit5(5), digit6(6), digit7(7), digit8(8), digit9(9),
	pencil1(1), pencil2(2), pencil3(3), pencil4(4), pencil5(5), pencil6(6), pencil7(7), pencil8(8), pencil9(9),
	menu(100), check(101), hint(102),
		undo(103), redo(104), 
				save(106), cancel(107), pencil(108), pause(109), close(110),
			color1(201), color2(202), color3(203), color4(204), color5(205), color6(206), color7(207),
				colorpencil1(211), colorpencil2(212), colorpencil3(213), colorpencil4(214), colorpencil5(215), colorpencil6(216), colorpencil7(217), colorpencil8(218), colorpencil9(219),
				colortoggle(220),
			coloreraseall(222)
	;
	
	/**
	 * Not unique: digit5 and pencil5 both hold 5, so the kind of key comes from the constant
	 * itself, not from this value.
	 */
	public final int value;

	private Key(int value) {
		this.value = value;
	}
	
	/**
	 * Any digit outside 1–9, such as 0 or 10, yields erase; fromPencil below follows the same
	 * rule.
	 */
	public static Key fromDigit(int digit) {
		switch (digit) {
		case 1: return digit1;
		case 2: return digit2;
		case 3: return digit3;
		case 4: return digit4;
		case 5: return digit5;
		case 6: return digit6;
		case 7: return digit7;
		case 8: return digit8;
		case 9: return digit9;
		default:return erase;
		}
	}

	public static Key fromPencil(int digit) {
		switch (digit) {
		case 1: return pencil1;
		case 2: return pencil2;
		case 3: return pencil3;
		case 4: return pencil4;
		case 5: return pencil5;
		case 6: return pencil6;
		case 7: return pencil7;
		case 8: return pencil8;
		case 9: return pencil9;
		default:return erase;
		}
	}
	
}
