/*
 * Builds a table of 258 radical strings once, when the class is first initialised, plus a grouping
 * of their positions into 17 rows, and exposes that single object through getInstance. The
 * constructor is private, so the static block is the only creator. Code in the same package reads
 * the radicals and strokeIndexes fields directly, looking entries up as
 * radicals[strokeIndexes[row][k]].
 */
package com.dalberel.cdict.ui;

public class RadicalTable
{
	/**
	 * Holds 258 entries, so valid positions run from 0 to 257.
	 */
	String radicals[];
	/**
	 * Each row lists positions into radicals in ascending order, and the 17 rows together hold 258
	 * values, matching the number of radicals. Row 12 holds only 236, so
	 * radicals[strokeIndexes[12][0]] is radicals[236].
	 */
	int[][] strokeIndexes;
	/**
	 * Set by the static block during class initialisation, before any call to getInstance can run.
	 */
	static RadicalTable instance;
	
	private RadicalTable()
	{
		// Only the outer array is sized here. Every row is filled below, and rows with no entries
		// get empty arrays rather than null, so callers can loop over any row without a null
		// check.
		strokeIndexes=new int[17][];
		radicals=new String[]{"\u5b80","\u8d1d","\u7592","\u5fc3","\u8863","\u4ebb","\u7af9","\u6208","\u9485",
			"\u866b","\u9875","\u5f73","\u8db3","\u5973","\u53e3","\u79be","\u8279","\u6c35","\u531a",
			"\u8ba0","\u5927","\u5bf8","\u7e9f","\u8c46","\u6c34","\u6728","\u9149","\u8012","\u725b",
			"\u5f13","\u77f3","\u7c73","\u7530","\u961d","\u89d2","\u5b50","\u4eba","\u529b","\u5c38",
			"\u624c","\u767d","\u884c","\u9aa8","\u76ee","\u7acb","\u9c7c","\u7f8a","\u5dfe","\u65a4",
			"\u8fb6","\u91d1","\u5384","\u8864","\u65e5","\u7cf8","\u706b","\u571f","\u738b","\u9769",
			"\u793a","\u9963","\u89c1","\u5e7f","\u4e8c","\u5202","\u4ea0","\u51ab","\u6708","\u5fc4",
			"\u5e7a","\u6b20","\u8c55","\u72ad","\u9adf","\u5341","\u56d7","\u5f50","\u8f66","\u6bb3",
			"\u9b3c","\u793b","\u5915","\u96e8","\u9ebb","\u91d2","\u95e8","\u8c37","\u5df1","\u4e00",
			"\u9a6c","\u5c71","\u65b9","\u6535","\u9752","\u513f","\u8a00","\u6237","\u7a74","\u4e3f",
			"\u81fc","\u9e1f","\u97ed","\u8d70","\u5382","\u5c22","\u96b9","\u722b","\u5196","\u76ae",
			"\u9e7f","\u5efe","\u51e0","\u9b5a","\u58eb","\u6c14","\u9996","\u76bf","\u8033","\u5902",
			"\u74e6","\u7fbd","\u99ac","\u706c","\u77e2","\u9ec4","\u535c","\u821f","\u864d","\u77db",
			"\u535d","\u624b","\u8002","\u7f52","\u4e59","\u8089","\u6bdb","\u725c","\u5200","\u9f13",
			"\u9ea5","\u9f7f","\u4e28","\u516b","\u800c","\u975e","\u7528","\u6b79","\u5369","\u6c0f",
			"\u5c0f","\u722a","\u52f9","\u5de5","\u53b6","\u7518","\u723f","\u8c78","\u4e37","\u9f99",
			"\u723b","\u9ed1","\u5f61","\u4e36","\u6bd4","\u81ea","\u74dc","\u8f9b","\u7f51","\u66f0",
			"\u9ecd","\u72ac","\u5182","\u5152","\u98ce","\u5e72","\u9f3b","\u8eab","\u5c6e","\u7236",
			"\u7389","\u807f","\u81f3","\u8980","\u5ef4","\u9999","\u98e0","\u51f5","\u53c8","\u7247",
			"\u6b62","\u5ddb","\u957f","\u7384","\u9ea6","\u6bcd","\u9762","\u751f","\u9efe","\u6597",
			"\u9f50","\u8d64","\u897f","\u8840","\u9091","\u5f51","\u9efd","\u6587","\u5315","\u9b2f",
			"\u91cc","\u7cf9","\u9ad8","\u7676","\u5df3","\u7f36","\u97e6","\u9f20","\u4e1a","\u97f3",
			"\u9b32","\u5165","\u9fa0","\u5ddd","\u6534","\u5ee0","\u652f","\u91c7","\u820c","\u4e85",
			"\u8eca","\u5140","\u6bcb","\u97cb","\u8fb0","\u5364","\u9f0e","\u5e79","\u5f0b","\u9580",
			"\u65e1","\u8272","\u8001","\u96b6","\u9ce5","\u8fb5","\u758b","\u961c","\u9ef9","\u65e0",
			"\u7259","\u4e5b","\u81e3","\u9f9f","\u88cf","\u826e","\u98df","\u9f52","\u98de"};
		
		strokeIndexes[0]=new int[]{88,98,133,141,162,228,250};
		strokeIndexes[1]=new int[]{5,18,19,36,37,63,64,65,66,74,94,103,107,111,125,
				137,142,147,151,153,157,171,183,186,187,207,220};
		strokeIndexes[2]=new int[]{0,11,13,14,16,17,20,21,22,29,33,35,38,39,47,49,56,
				60,62,68,69,72,75,76,81,84,85,87,89,90,104,110,113,118,149,152,161,174,
				177,190,213,222,230,237,257};
		strokeIndexes[3]=new int[]{1,3,7,24,25,28,48,51,53,55,57,61,67,70,77,78,80,91,
				92,96,97,106,114,119,122,129,130,131,135,136,146,148,150,155,159,163,168,
				170,173,178,188,189,191,198,206,215,223,225,231,239,248,249};
		strokeIndexes[4]=new int[]{2,8,15,30,32,40,43,44,52,59,100,108,116,123,128,132,
				145,154,158,165,179,192,194,196,204,212,217,245};
		strokeIndexes[5]=new int[]{4,6,9,10,27,31,41,46,54,99,117,120,126,127,134,143,
				164,167,180,181,182,199,201,202,210,214,227,240,241,251,254};
		strokeIndexes[6]=new int[]{12,23,26,34,45,71,86,95,102,156,166,176,193,200,203,
				209,229,233,234,244,252};
		strokeIndexes[7]=new int[]{50,82,93,105,112,140,144,172,197,226,238,242,246};
		strokeIndexes[8]=new int[]{42,58,79,101,115,184,185,195,218,232,255};
		strokeIndexes[9]=new int[]{73,121,208,211,219,253};
		strokeIndexes[10]=new int[]{83,109,124,139,243};
		strokeIndexes[11]=new int[]{138,160,169,175,205,216,224,235,247,256};
		strokeIndexes[12]=new int[]{236};
		// Rows 13 to 15 are empty while row 16 has one entry, so a row's index alone does not tell
		// whether it has entries.
		strokeIndexes[13]=new int[]{};
		strokeIndexes[14]=new int[]{};
		strokeIndexes[15]=new int[]{};
		strokeIndexes[16]=new int[]{221};
		// Asks the VM to collect garbage after the large literals are built; the VM may ignore the
		// request.
		System.gc();

	}
	
	public static RadicalTable getInstance()
	{
		return instance;
	}
	
	static
	{
		instance=new RadicalTable();
	}
}
