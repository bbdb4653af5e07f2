package org.lorveza.util;

import java.util.ArrayList;
import java.util.List;

import org.torrebex.tables.ParseState;
import org.torrebex.tables.Group;

public class NodeSelector {

	public static ParseState[] select(Group group, int first) {
		return select(group, first, -1, -1);
	}

	public static ParseState[] select(Group group, int first, int second) {
		return select(group, first, second, -1);
	}

	public static ParseState[] select(Group group, int first, int second, int third) {
		List<ParseState> list = new ArrayList<ParseState>();
		if (group != null) {
			collect(group, first, second, third, list);

		}
		return list.toArray(new ParseState[0]);
	}

	private static void collect(Group group, int first, int second, int third, List<ParseState> list) {
		boolean guardCleared = IntHashMap.isGuardClear();
		int version = first == -1 ? second : first;
		version = version == -1 ? third : version;

		for (int j = 0; j < group.itemCount(); j++) {
			ParseState state = group.getItem(j);
			if ((version == -1) || (version == state.getVersion())) {
				boolean hasPayload = state.getPayload() != null;
				if (hasPayload) {
					list.add(state);
				}
				if (!hasPayload || guardCleared) {
					Group child = state.getGroup();
					if (child != null) {
						// the filter in use is dropped before descending into the child group
						int childFirst = first, childSecond = second, childThird = third;
						if (guardCleared) {
							childFirst = -1;
							childSecond = -1;
							childThird = -1;
						} else if (first != -1) {
							childFirst = -1;
						} else if (second != -1) {
							childSecond = -1;
						} else {
							childThird = -1;
						}
						collect(child, childFirst, childSecond, childThird, list);
					}
				}
			}
			if (guardCleared)
				break;
		}
	}
}
