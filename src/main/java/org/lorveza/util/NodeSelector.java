/*
 * Gathers the ParseState items from a tree of Group objects whose version matches a filter and
 * returns them as an array. The overloads feed collect, which filters one level, keeps matching
 * states that carry a payload, and recurses into the child groups of matching states that have
 * none. Each level moves on to the next filter in turn.
 */
package org.lorveza.util;

import java.util.ArrayList;
import java.util.List;

import org.torrebex.tables.ParseState;
import org.torrebex.tables.Group;

public class NodeSelector {

	public static ParseState[] select(Group group, int type) {
		return select(group, type, -1, -1);
	}

	public static ParseState[] select(Group group, int type, int id) {
		return select(group, type, id, -1);
	}

	public static ParseState[] select(Group group, int type, int id, int language) {
		List<ParseState> list = new ArrayList<ParseState>();
		if (group != null) {
			collect(group, type, id, language, list);

		}
		return list.toArray(new ParseState[0]);
	}

	private static void collect(Group group, int type, int id, int language, List<ParseState> list) {
		boolean guardCleared = IntHashMap.isGuardClear();
		// The active filter is type, else id, else language, and -1 matches every item.
		int wanted = type == -1 ? id : type;
		wanted = wanted == -1 ? language : wanted;

		for (int j = 0; j < group.itemCount(); j++) {
			ParseState state = group.getItem(j);
			if ((wanted == -1) || (wanted == state.getVersion())) {
				boolean hasPayload = state.getPayload() != null;
				if (hasPayload) {
					list.add(state);
				}
				if (!hasPayload || guardCleared) {
					Group child = state.getGroup();
					if (child != null) {
						// the filter in use is dropped before descending into the child group
						int childType = type, childId = id, childLanguage = language;
						if (guardCleared) {
							childType = -1;
							childId = -1;
							childLanguage = -1;
						} else if (type != -1) {
							childType = -1;
						} else if (id != -1) {
							childId = -1;
						} else {
							childLanguage = -1;
						}
						collect(child, childType, childId, childLanguage, list);
					}
				}
			}
			if (guardCleared)
				break;
		}
	}
}
