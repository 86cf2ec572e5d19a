/*
 * Static lookup tables describe a set of source files as parallel arrays, where entry i of
 * FILE_NAMES, FILE_IDS, FILE_CALLED_FILES and FILE_CALLING_FILES all refer to the same file. The
 * ids are the ones the classes below pass to adrt.ADRT, for example 49 for MainActivity and 73 for
 * BuildConfig.
 */
package adrt;

public class ADRTMetadata {

    public static String[] FILE_NAMES = {
	"com/eldevel/app/MainActivity.java",
	"com/eldevel/app/Main/DongHuaUtil.java",
	"com/eldevel/app/Main/GetZipImages.java",
	"com/eldevel/app/Main/ComicService.java",
	"com/eldevel/app/SelectFileView/SelectFileView.java",
	"com/eldevel/app/SelectFileView/Enums/FileTypeEnum.java",
	"com/eldevel/app/SelectFileView/Services/Scan.java",
	"com/eldevel/app/SelectFileView/Services/MainService.java",
	"com/eldevel/app/SelectFileView/Utils/AlertUtil.java",
	"com/eldevel/app/SelectFileView/Utils/InitUtil.java",
	"com/eldevel/app/SelectFileView/Utils/MemoryUtil.java",
	"com/eldevel/app/SelectFileView/Utils/TimeUtil.java",
	"com/eldevel/app/BuildConfig.java",
	"com/eldevel/app/R.java",
	"android/support/design/R.java",
	"android/support/v4/R.java",
	"android/support/transition/R.java",
	"android/support/coreutils/R.java",
	"android/support/graphics/drawable/R.java",
	"android/support/graphics/drawable/animated/R.java",
	"android/support/coreui/R.java",
	"android/support/compat/R.java",
	"android/support/v7/recyclerview/R.java",
	"android/support/v7/appcompat/R.java",
	"android/support/mediacompat/R.java",
	"android/support/fragment/R.java",
	"com/eldevel/app/SelectFileView/Utils/ToastUtil.java"
    };

    /**
     * Aligned with FILE_NAMES by position: index 0 pairs 49 with MainActivity.java, and the last
     * entry pairs 5992 with ToastUtil.java.
     */
    public static int[] FILE_IDS = {
	49, 50, 51, 52, 56, 57, 58, 
	59, 60, 61, 62, 63, 73, 74, 
	86, 87, 88, 89, 92, 93, 94, 
	95, 98, 99, 100, 101, 5992
    };

    /**
     * Each row lists ids (not indices) of files tied to the file at the same position, or null
     * when there are none. Row 0 holds 52 and 61, the ids of ComicService.java and InitUtil.java,
     * which MainActivity imports.
     */
    public static int[][] FILE_CALLED_FILES = new int[][] {
	new int[] {52, 61},
	null,
	null,
	new int[] {50, 51, 5992},
	new int[] {59},
	null,
	null,
	new int[] {58, 62, 5992},
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null
    };

    /**
     * Same row layout as FILE_CALLED_FILES, but only row 3 (ComicService.java) is non-null, and it
     * holds 51, the id of GetZipImages.java.
     */
    public static int[][] FILE_CALLING_FILES = new int[][] {
	null,
	null,
	null,
	new int[] {51},
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null,
	null
    };

}
