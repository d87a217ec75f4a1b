/*
 * Keeps a local SQLite store of login assignments, contact records, recorded unit entries and unit
 * status reports, and gives the rest of the app query and insert methods over it. One shared
 * helper, reached through getInstance, opens the database on first use; onCreate builds all four
 * tables and onUpgrade drops and rebuilds them. The lookup methods read the login table, filtering
 * each level by the id picked at the level above: panchayat, then ward, then booth, then auxiliary
 * booth. Entry and status rows are inserted with uploaded set to "0", read back while still
 * pending, and flagged "1" by update once sent.
 */
package ser.dhanu.secpccp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ser.dhanu.secpccp.EVMApp;
import ser.dhanu.secpccp.utility.Constants;

/**
 * Every query builds its SQL from the constant names below, so a renamed constant changes both the
 * schema and the queries that use it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final String TAG = "dhanu";
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "EVM.db";

    // Table Names
    private static final String TABLE_EVM_ENTRY = "evm_entry";
    private static final String TABLE_EVM_STATUS = "evm_status";
    private static final String TABLE_LOGIN = "login";
    private static final String TABLE_PCCP = "pccp";

    // Common column names
    private static final String COLUMN_TEAM_NAME = "TEAM_NAME";
    private static final String COLUMN_STATE_NAME = "STATE_NAME";
    private static final String COLUMN_DISTRICT_NAME = "DISTRICT_NAME";
    private static final String COLUMN_BLOCK_NAME = "BLOCK_NAME";
    private static final String COLUMN_PANCHAYAT_NAME = "PANCHAYAT_NAME";
    private static final String COLUMN_WARD_NAME = "WARD_NAME";
    private static final String COLUMN_BOOTH_NAME = "BOOTH_NAME";
    private static final String COLUMN_AUX_BOOTH_NAME = "AUX_BOOTH_NAME";

    /**
     * Each table has this autoincrement key, and the update and delete methods match rows on it.
     * Entry and status rows read back by getEVMEntry and getEVMReceivedStatus carry it as their
     * first column.
     */
    private static final String ID = "_id";
    private static final String COLUMN_DEVICE_ID = "device_id";
    /**
     * Stored as text: "0" when an entry or status row is inserted, "1" after update(tblName, id).
     * The pending-row queries and counts filter on "0".
     */
    private static final String COLUMN_UPLOADED = "uploaded";
    private static final String COLUMN_UNIT_NO = "UNIT_NO";
    private static final String COLUMN_BOX_NO = "BOX_NO";
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_LNG = "LNG";
    private static final String COLUMN_LAT = "LAT";
    private static final String COLUMN_AUX_BOOTH_ID = "AUX_BOOTH_ID";
    private static final String COLUMN_BOOTH_ID = "BOOTH_ID";
    private static final String COLUMN_WARD_ID = "WARD_ID";
    private static final String COLUMN_PANCHAYAT_ID = "PANCHAYAT_ID";
    private static final String COLUMN_BLOCK_ID = "BLOCK_ID";
    private static final String COLUMN_STATE_CODE = "STATE_CODE";
    private static final String COLUMN_DISTRICT_ID = "DISTRICT_ID";
    private static final String COLUMN_TEAM_ID = "TEAM_ID";

    // Status and PCCP columns
    private static final String COLUMN_REMARK = "REMARK";
    /**
     * Only evm_status has REMARK, EVM_STATUS and ReceivedFrom; PCCP_NAME and MOBILE_NO exist only
     * in pccp.
     */
    private static final String COLUMN_EVM_STATUS = "EVM_STATUS";
    private static final String COLUMN_RECEIVED_FROM = "ReceivedFrom";
    private static final String COLUMN_PCCP_NAME = "PCCP_NAME";
    private static final String COLUMN_MOBILE_NO = "MOBILE_NO";
    private static final String COLUMN_TAKEN_DATE = "TAKEN_DATE";

    /**
     * Used only by onUpgrade; "IF EXISTS" lets the rebuild run even when a table is absent.
     */
    private String DROP_LOGIN_TABLE = "DROP TABLE IF EXISTS " + TABLE_LOGIN;
    private String DROP_PCCP_TABLE = "DROP TABLE IF EXISTS " + TABLE_PCCP;
    private String DROP_EVM_STATUS_TABLE = "DROP TABLE IF EXISTS " + TABLE_EVM_STATUS;
    private String DROP_EVM_ENTRY_TABLE = "DROP TABLE IF EXISTS " + TABLE_EVM_ENTRY;

    // Table Create Statements

    private String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_LOGIN +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_STATE_CODE + " TEXT" +
            "," + COLUMN_DISTRICT_ID + " TEXT," + COLUMN_STATE_NAME + " TEXT" +
            "," + COLUMN_DISTRICT_NAME + " TEXT," + COLUMN_BLOCK_ID + " TEXT" +
            "," + COLUMN_BLOCK_NAME + " TEXT," + COLUMN_PANCHAYAT_ID + " TEXT" +
            "," + COLUMN_PANCHAYAT_NAME + " TEXT," + COLUMN_WARD_ID + " TEXT" +
            "," + COLUMN_WARD_NAME + " TEXT," + COLUMN_USER_ID + " TEXT" +
            "," + COLUMN_TEAM_ID + " TEXT," + COLUMN_TEAM_NAME + " TEXT" +
            "," + COLUMN_BOOTH_ID + " TEXT," + COLUMN_BOOTH_NAME + " TEXT" +
            "," + COLUMN_AUX_BOOTH_ID + " TEXT," + COLUMN_AUX_BOOTH_NAME + " TEXT" +
            "," + COLUMN_UPLOADED + " TEXT )";

    /**
     * pccp rows are written by insertPCCP and looked up by getPCCP on ward, booth and auxiliary
     * booth id together.
     */
    private String CREATE_PCCP_TABLE = "CREATE TABLE " + TABLE_PCCP +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_STATE_CODE + " TEXT" +
            "," + COLUMN_DISTRICT_ID + " TEXT," + COLUMN_BLOCK_ID + " TEXT" +
            "," + COLUMN_TEAM_ID + " TEXT," + COLUMN_PANCHAYAT_ID + " TEXT" +
            "," + COLUMN_WARD_ID + " TEXT," + COLUMN_BOOTH_ID + " TEXT" +
            "," + COLUMN_AUX_BOOTH_ID + " TEXT," + COLUMN_LAT + " TEXT" +
            "," + COLUMN_LNG + " TEXT," + COLUMN_DEVICE_ID + " TEXT" +
            "," + COLUMN_PCCP_NAME + " TEXT," + COLUMN_MOBILE_NO + " TEXT" +
            "," + COLUMN_USER_ID + " TEXT," + COLUMN_TAKEN_DATE + " TEXT" +
            "," + COLUMN_UPLOADED + " TEXT )";

    /**
     * A status row records one report for a location, with its EVM_STATUS value, remark, position,
     * device, user and date.
     */
    private String CREATE_EVM_STATUS_TABLE = "CREATE TABLE " + TABLE_EVM_STATUS +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_STATE_CODE + " TEXT" +
            "," + COLUMN_DISTRICT_ID + " TEXT," + COLUMN_BLOCK_ID + " TEXT" +
            "," + COLUMN_TEAM_ID + " TEXT," + COLUMN_PANCHAYAT_ID + " TEXT" +
            "," + COLUMN_WARD_ID + " TEXT," + COLUMN_BOOTH_ID + " TEXT" +
            "," + COLUMN_LAT + " TEXT," + COLUMN_LNG + " TEXT" +
            "," + COLUMN_AUX_BOOTH_ID + " TEXT," + COLUMN_DEVICE_ID + " TEXT" +
            "," + COLUMN_REMARK + " TEXT," + COLUMN_EVM_STATUS + " TEXT" +
            "," + COLUMN_RECEIVED_FROM + " TEXT," + COLUMN_USER_ID + " TEXT" +
            "," + COLUMN_TAKEN_DATE + " TEXT," + COLUMN_UPLOADED + " TEXT )";

    /**
     * These column names are static final constants declared further down, so this instance
     * initializer can use them. The table has thirty unit columns, five for each of six groups,
     * followed by BOX_NO and uploaded.
     */
    private String CREATE_EVM_ENTRY_TABLE = "CREATE TABLE " + TABLE_EVM_ENTRY +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_STATE_CODE + " TEXT" +
            "," + COLUMN_DISTRICT_ID + " TEXT," + COLUMN_BLOCK_ID + " TEXT" +
            "," + COLUMN_LAT + " TEXT," + COLUMN_LNG + " TEXT" +
            "," + COLUMN_DEVICE_ID + " TEXT," + COLUMN_USER_ID + " TEXT" +
            "," + COLUMN_TEAM_ID + " TEXT," + COLUMN_PANCHAYAT_ID + " TEXT" +
            "," + COLUMN_WARD_ID + " TEXT," + COLUMN_BOOTH_ID + " TEXT" +
            "," + COLUMN_AUX_BOOTH_ID + " TEXT," + COLUMN_TAKEN_DATE + " TEXT" +
            "," + CU1ForSadasya + " TEXT," + BU1ForSadasya + " TEXT" +
            "," + BU2ForSadasya + " TEXT," + BU3ForSadasya + " TEXT" +
            "," + CU2ForSadasya + " TEXT," + CU1Forpanch + " TEXT" +
            "," + BU1Forpanch + " TEXT," + BU2Forpanch + " TEXT" +
            "," + BU3Forpanch + " TEXT," + CU2Forpanch + " TEXT" +
            "," + CU1ForSarpanch + " TEXT," + BU1ForSarpanch + " TEXT" +
            "," + BU2ForSarpanch + " TEXT," + BU3ForSarpanch + " TEXT" +
            "," + CU2ForSarpanch + " TEXT," + CU1ForMukhiya + " TEXT" +
            "," + BU1ForMukhiya + " TEXT," + BU2ForMukhiya + " TEXT" +
            "," + BU3ForMukhiya + " TEXT," + CU2ForMukhiya + " TEXT" +
            "," + CU1ForPanchayatSamiti + " TEXT," + BU1ForPanchayatSamiti + " TEXT" +
            "," + BU2ForPanchayatSamiti + " TEXT," + BU3ForPanchayatSamiti + " TEXT" +
            "," + CU2ForPanchayatSamiti + " TEXT," + CU1ForJilaParisad + " TEXT" +
            "," + BU1ForJilaParisad + " TEXT," + BU2ForJilaParisad + " TEXT" +
            "," + BU3ForJilaParisad + " TEXT," + CU2ForJilaParisad + " TEXT" +
            "," + COLUMN_BOX_NO + " TEXT" +
            "," + COLUMN_UPLOADED + " TEXT )";


    // Columns for the EVM entry table
    private static final String CU1ForSadasya = "CU1ForSadasya";
    /**
     * These thirty names are used three times: as columns in the CREATE statement, as keys in
     * insertEVMEntry and as columns in getEVMEntry. An existing install only sees a schema change
     * after DATABASE_VERSION is raised, because onCreate runs only when the database file does not
     * exist yet.
     */
    private static final String CU2ForSadasya = "CU2ForSadasya";
    private static final String BU1ForSadasya = "BU1ForSadasya";
    private static final String BU2ForSadasya = "BU2ForSadasya";
    private static final String BU3ForSadasya = "BU3ForSadasya";
    private static final String CU1Forpanch = "CU1Forpanch";
    private static final String CU2Forpanch = "CU2Forpanch";
    private static final String BU1Forpanch = "BU1Forpanch";
    private static final String BU2Forpanch = "BU2Forpanch";
    private static final String BU3Forpanch = "BU3Forpanch";
    private static final String CU1ForSarpanch = "CU1ForSarpanch";
    private static final String CU2ForSarpanch = "CU2ForSarpanch";
    private static final String BU1ForSarpanch = "BU1ForSarpanch";
    private static final String BU2ForSarpanch = "BU2ForSarpanch";
    private static final String BU3ForSarpanch = "BU3ForSarpanch";
    private static final String CU1ForMukhiya = "CU1ForMukhiya";
    private static final String CU2ForMukhiya = "CU2ForMukhiya";
    private static final String BU1ForMukhiya = "BU1ForMukhiya";
    private static final String BU2ForMukhiya = "BU2ForMukhiya";
    private static final String BU3ForMukhiya = "BU3ForMukhiya";
    private static final String CU1ForPanchayatSamiti = "CU1ForPanchayatSamiti";
    private static final String CU2ForPanchayatSamiti = "CU2ForPanchayatSamiti";
    private static final String BU1ForPanchayatSamiti = "BU1ForPanchayatSamiti";
    private static final String BU2ForPanchayatSamiti = "BU2ForPanchayatSamiti";
    private static final String BU3ForPanchayatSamiti = "BU3ForPanchayatSamiti";
    private static final String CU1ForJilaParisad = "CU1ForJilaParisad";
    private static final String CU2ForJilaParisad = "CU2ForJilaParisad";
    private static final String BU1ForJilaParisad = "BU1ForJilaParisad";
    private static final String BU2ForJilaParisad = "BU2ForJilaParisad";
    private static final String BU3ForJilaParisad = "BU3ForJilaParisad";

    /**
     * Shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static DatabaseHelper sInstance;

    /**
     * Only records the name and version. SQLiteOpenHelper opens the file, and runs onCreate or
     * onUpgrade, on the first getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The method is synchronized, so two threads calling it together still get a single instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    /**
     * Runs only when the database file is first created. The four CREATE statements build every
     * table at the current version.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_EVM_ENTRY_TABLE);
        db.execSQL(CREATE_EVM_STATUS_TABLE);
        db.execSQL(CREATE_LOGIN_TABLE);
        db.execSQL(CREATE_PCCP_TABLE);
    }


    /**
     * Drops all four tables whatever oldVersion and newVersion are, then recreates them empty.
     * Stored rows are lost, including entry and status rows still marked "0".
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(DROP_EVM_ENTRY_TABLE);
        db.execSQL(DROP_EVM_STATUS_TABLE);
        db.execSQL(DROP_LOGIN_TABLE);
        db.execSQL(DROP_PCCP_TABLE);
        onCreate(db);
    }

    /**
     * Returns one row per distinct state code and name pair, sorted by name. The caller must close
     * the returned Cursor.
     */
    public Cursor getState() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select distinct " +
                COLUMN_STATE_CODE + " ," + COLUMN_STATE_NAME + " from " + TABLE_LOGIN + " order by " + COLUMN_STATE_NAME ;
        return myDataBase.rawQuery(qry, null);
    }

    /**
     * No DISTINCT here, so two login rows for the same district give the district twice.
     */
    public Cursor getDistrict() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select " + COLUMN_DISTRICT_ID + " ," + COLUMN_DISTRICT_NAME + " from " + TABLE_LOGIN + "  order by " + COLUMN_DISTRICT_NAME ;
        return myDataBase.rawQuery(qry, null);
    }

    public Cursor getTeam() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select distinct " + COLUMN_TEAM_ID + " ," + COLUMN_TEAM_NAME + " from " + TABLE_LOGIN + "  order by " + COLUMN_TEAM_NAME ;
        return myDataBase.rawQuery(qry, null);
    }

    /**
     * Sorted on a TEXT column, so the order is by characters and not by number. For example, ids
     * "9", "10" and "2" come back as "9", "2", "10" under desc.
     */
    public Cursor getPanchayat() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select " + COLUMN_PANCHAYAT_ID + " ," + COLUMN_PANCHAYAT_NAME + " from " + TABLE_LOGIN + "  order by " + COLUMN_PANCHAYAT_ID + " desc";
        return myDataBase.rawQuery(qry, null);
    }

    /**
     * DISTINCT collapses repeated id and name pairs across login rows. Like getPanchayat, it sorts
     * ids as text in descending order.
     */
    public Cursor getWard() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select distinct " + COLUMN_WARD_ID + " ," + COLUMN_WARD_NAME + " from " + TABLE_LOGIN + "  order by " + COLUMN_WARD_ID + " desc";
        return myDataBase.rawQuery(qry, null);
    }

    /**
     * Same as getWard but limited to one panchayat id, bound as a parameter, and with no DISTINCT.
     * An unknown id gives an empty cursor.
     */
    public Cursor getWard1(String panchayat) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        // Columns of the select statement
        String qry = "select " + COLUMN_WARD_ID + " ," + COLUMN_WARD_NAME + " from " + TABLE_LOGIN + "  where " + COLUMN_PANCHAYAT_ID + " =? order by " + COLUMN_WARD_ID + " desc";
        return myDataBase.rawQuery(qry, new String[]{panchayat});
    }

    /**
     * The second column joins id and name with " ." between them. For example, booth id 12 with
     * name School gives "12 .School".
     */
    public Cursor getBooth(String ward) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        // Columns of the select statement
        String qry = "select " + COLUMN_BOOTH_ID + " ," + COLUMN_BOOTH_ID + "|| ' ." + "' ||" + COLUMN_BOOTH_NAME + " from " + TABLE_LOGIN + " where " + COLUMN_WARD_ID + " =?  " + " order by " + COLUMN_BOOTH_ID + " desc";
        return myDataBase.rawQuery(qry, new String[]{ward});
    }

    /**
     * Filters on both panchayat and ward. The label joins id and name with "." and no space, so 12
     * and School give "12.School", which differs from getBooth's label.
     */
    public Cursor getBooth1(String panchayat, String ward) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        // Columns of the select statement
        String qry = "select " + COLUMN_BOOTH_ID + " ," + COLUMN_BOOTH_ID + "|| '." + "' ||" + COLUMN_BOOTH_NAME + " from " + TABLE_LOGIN + " where " + COLUMN_PANCHAYAT_ID + " =?" + " and " + COLUMN_WARD_ID + " =?  " + " order by " + COLUMN_BOOTH_ID + " desc";
        return myDataBase.rawQuery(qry, new String[]{panchayat, ward});
    }

    /**
     * Both ward and booth must match. Distinct aux booth id and name pairs come back with ids in
     * descending text order.
     */
    public Cursor getAuxBooth(String ward, String booth) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        // Columns of the select statement
        String qry = "select distinct " + COLUMN_AUX_BOOTH_ID + " ," + COLUMN_AUX_BOOTH_NAME + " from " + TABLE_LOGIN + " where " + COLUMN_WARD_ID + " =? and " + COLUMN_BOOTH_ID + " =? order by " + COLUMN_AUX_BOOTH_ID + " desc";
        return myDataBase.rawQuery(qry, new String[]{ward, booth});
    }

    /**
     * Equality on all three bound ids. A row whose AUX_BOOTH_ID is NULL never matches, because "=
     * ?" is never true against NULL in SQL.
     */
    public Cursor getPCCP(String Ward, String Booth, String AuxBooth) {
        SQLiteDatabase myDataBase = this.getWritableDatabase();

        // Columns of the select statement
        String qry = "select " + COLUMN_PCCP_NAME + " ," + COLUMN_MOBILE_NO + " from " + TABLE_PCCP + " where  " + COLUMN_WARD_ID + " =? and " + COLUMN_BOOTH_ID + " = ? and " + COLUMN_AUX_BOOTH_ID + " = ? ";
        return myDataBase.rawQuery(qry, new String[]{Ward, Booth, AuxBooth});
    }

    /**
     * Sets only team, panchayat, ward, booth, aux booth, name and mobile. The other columns,
     * including uploaded and TAKEN_DATE, stay NULL. Returns the new row id, or -1 if the insert
     * fails.
     */
    public long insertPCCP(String Team, String Panchayat, String Ward, String Booth, String AuxBooth, String Name, String MobileNo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_TEAM_ID, Team);
        values.put(COLUMN_BOOTH_ID, Booth);
        values.put(COLUMN_AUX_BOOTH_ID, AuxBooth);
        values.put(COLUMN_PANCHAYAT_ID, Panchayat);
        values.put(COLUMN_WARD_ID, Ward);
        values.put(COLUMN_PCCP_NAME, Name);
        values.put(COLUMN_MOBILE_NO, MobileNo);

        return db.insert(TABLE_PCCP, null, values);
    }

    /**
     * Adds one login row for each assignment; the parameter order must match the puts below.
     * STATE_CODE, STATE_NAME, user_id and uploaded are not written and stay NULL.
     */
    public long insertLogin(String DistNo, String DistName, String BlockNo, String BlockName, String TeamID, String TeamName, String BoothNo, String BoothName, String AuxBoothNo, String AuxBoothName, String PanchayatID, String PanchayatName, String WardID, String WardName) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_DISTRICT_ID, DistNo);
        values.put(COLUMN_DISTRICT_NAME, DistName);
        values.put(COLUMN_BLOCK_ID, BlockNo);
        values.put(COLUMN_TEAM_ID, TeamID);
        values.put(COLUMN_BOOTH_ID, BoothNo);
        values.put(COLUMN_AUX_BOOTH_ID, AuxBoothNo);
        values.put(COLUMN_BLOCK_NAME, BlockName);
        values.put(COLUMN_TEAM_NAME, TeamName);
        values.put(COLUMN_BOOTH_NAME, BoothName);
        values.put(COLUMN_AUX_BOOTH_NAME, AuxBoothName);
        values.put(COLUMN_PANCHAYAT_ID, PanchayatID);
        values.put(COLUMN_PANCHAYAT_NAME, PanchayatName);
        values.put(COLUMN_WARD_ID, WardID);
        values.put(COLUMN_WARD_NAME, WardName);

        return db.insert(TABLE_LOGIN, null, values);
    }

    /**
     * The forty String parameters are matched to columns only by position. Swapping two arguments
     * of the same type therefore stores values in the wrong columns with no error. STATE_CODE and
     * BOX_NO are not written. Returns the row id, or -1 on failure.
     */
    public long insertEVMEntry(String District, String Block, String PanchayatID, String WardID, String Team, String Booth, String AuxBooth, String Lat, String Lng, String CU1ForSadasya_, String BU1ForSadasya_, String BU2ForSadasya_, String BU3ForSadasya_, String CU2ForSadasya_, String CU1Forpanch_, String BU1Forpanch_, String BU2Forpanch_, String BU3Forpanch_, String CU2Forpanch_, String CU1ForSarpanch_, String BU1ForSarpanch_, String BU2ForSarpanch_, String BU3ForSarpanch_, String CU2ForSarpanch_, String CU1ForMukhiya_, String BU1ForMukhiya_, String BU2ForMukhiya_, String BU3ForMukhiya_, String CU2ForMukhiya_, String CU1ForPanchayatSamiti_, String BU1ForPanchayatSamiti_, String BU2ForPanchayatSamiti_, String BU3ForPanchayatSamiti_, String CU2ForPanchayatSamiti_, String CU1ForJilaParisad_, String BU1ForJilaParisad_, String BU2ForJilaParisad_, String BU3ForJilaParisad_, String CU2ForJilaParisad_, String DEVICE_ID) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_DISTRICT_ID, District);
        values.put(COLUMN_BLOCK_ID, Block);
        values.put(COLUMN_TEAM_ID, Team);
        values.put(COLUMN_BOOTH_ID, Booth);
        values.put(COLUMN_AUX_BOOTH_ID, AuxBooth);
        values.put(COLUMN_PANCHAYAT_ID, PanchayatID);
        values.put(COLUMN_WARD_ID, WardID);
        // The user id comes from the current session when the row is inserted, not from a
        // parameter.
        values.put(COLUMN_USER_ID, EVMApp.getSession().getUserID());
        values.put(COLUMN_LAT, Lat);
        values.put(COLUMN_LNG, Lng);
        values.put(CU1ForSadasya, CU1ForSadasya_);
        values.put(BU1ForSadasya, BU1ForSadasya_);
        values.put(BU2ForSadasya, BU2ForSadasya_);
        values.put(BU3ForSadasya, BU3ForSadasya_);
        values.put(CU2ForSadasya, CU2ForSadasya_);
        values.put(CU1Forpanch, CU1Forpanch_);
        values.put(BU1Forpanch, BU1Forpanch_);
        values.put(BU2Forpanch, BU2Forpanch_);
        values.put(BU3Forpanch, BU3Forpanch_);
        values.put(CU2Forpanch, CU2Forpanch_);
        values.put(CU1ForSarpanch, CU1ForSarpanch_);
        values.put(BU1ForSarpanch, BU1ForSarpanch_);
        values.put(BU2ForSarpanch, BU2ForSarpanch_);
        values.put(BU3ForSarpanch, BU3ForSarpanch_);
        values.put(CU2ForSarpanch, CU2ForSarpanch_);
        values.put(CU1ForMukhiya, CU1ForMukhiya_);
        values.put(BU1ForMukhiya, BU1ForMukhiya_);
        values.put(BU2ForMukhiya, BU2ForMukhiya_);
        values.put(BU3ForMukhiya, BU3ForMukhiya_);
        values.put(CU2ForMukhiya, CU2ForMukhiya_);
        values.put(CU1ForPanchayatSamiti, CU1ForPanchayatSamiti_);
        values.put(BU1ForPanchayatSamiti, BU1ForPanchayatSamiti_);
        values.put(BU2ForPanchayatSamiti, BU2ForPanchayatSamiti_);
        values.put(BU3ForPanchayatSamiti, BU3ForPanchayatSamiti_);
        values.put(CU2ForPanchayatSamiti, CU2ForPanchayatSamiti_);
        values.put(CU1ForJilaParisad, CU1ForJilaParisad_);
        values.put(BU1ForJilaParisad, BU1ForJilaParisad_);
        values.put(BU2ForJilaParisad, BU2ForJilaParisad_);
        values.put(BU3ForJilaParisad, BU3ForJilaParisad_);
        values.put(CU2ForJilaParisad, CU2ForJilaParisad_);
        // The stored date comes from Constants.getDate at insert time, not from the caller.
        values.put(COLUMN_TAKEN_DATE, Constants.getDate());
        values.put(COLUMN_DEVICE_ID, DEVICE_ID);
        // Marks the row as pending, so getEVMEntry and getNoOfPendingUpload include it until
        // update(tblName, id) writes "1".
        values.put(COLUMN_UPLOADED, "0");

        return db.insert(TABLE_EVM_ENTRY, null, values);
    }


    /**
     * Writes one status report per call. It does not check for an existing match;
     * IFEXIST_EVM_STATUS is the separate check for that. ReceivedFrom and STATE_CODE are not
     * written.
     */
    public long insertEVMStatus(String District, String Block, String PanchayatID, String WardID, String Team, String Booth, String AuxBooth, String Lat, String Lng, String evm_status, String Remark, String DEVICE_ID) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_DISTRICT_ID, District);
        values.put(COLUMN_BLOCK_ID, Block);
        values.put(COLUMN_TEAM_ID, Team);
        values.put(COLUMN_BOOTH_ID, Booth);
        values.put(COLUMN_AUX_BOOTH_ID, AuxBooth);
        values.put(COLUMN_PANCHAYAT_ID, PanchayatID);
        values.put(COLUMN_WARD_ID, WardID);
        // Like insertEVMEntry, the user id comes from the session and not from a parameter.
        values.put(COLUMN_USER_ID, EVMApp.getSession().getUserID());
        values.put(COLUMN_LAT, Lat);
        values.put(COLUMN_LNG, Lng);
        values.put(COLUMN_REMARK, Remark);
        values.put(COLUMN_EVM_STATUS, evm_status);
        values.put(COLUMN_TAKEN_DATE, Constants.getDate());
        values.put(COLUMN_DEVICE_ID, DEVICE_ID);
        values.put(COLUMN_UPLOADED, "0");

        return db.insert(TABLE_EVM_STATUS, null, values);
    }

    /**
     * Returns every pending entry row. Columns come in this order: _id, location ids, LAT, LNG,
     * the thirty unit columns, user_id, device_id and TAKEN_DATE. Code that reads by index depends
     * on this order.
     */
    public Cursor getEVMEntry() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select " + ID + " ," + COLUMN_DISTRICT_ID + " ," + COLUMN_BLOCK_ID + " ," +
                "" + COLUMN_PANCHAYAT_ID + " ," + COLUMN_WARD_ID + " ," + COLUMN_TEAM_ID + " ," +
                "" + COLUMN_BOOTH_ID + " ," + COLUMN_AUX_BOOTH_ID + " ," + COLUMN_LAT + " ," +
                "" + COLUMN_LNG + " ," + CU1ForSadasya + " ," + BU1ForSadasya + " ," + BU2ForSadasya + " ," +
                "" + BU3ForSadasya + " ," + CU2ForSadasya + " ," + CU1Forpanch + " ," + BU1Forpanch + " ," +
                "" + BU2Forpanch + " ," + BU3Forpanch + " ," + CU2Forpanch + " ," + CU1ForSarpanch + " ," +
                "" + BU1ForSarpanch + " ," + BU2ForSarpanch + " ," + BU3ForSarpanch + " ," + CU2ForSarpanch + " ," +
                "" + CU1ForMukhiya + " ," + BU1ForMukhiya + " ," + BU2ForMukhiya + " ," + BU3ForMukhiya + " ," +
                "" + CU2ForMukhiya + " ," + CU1ForPanchayatSamiti + " ," + BU1ForPanchayatSamiti + " ," +
                "" + BU2ForPanchayatSamiti + " ," + BU3ForPanchayatSamiti + " ," + CU2ForPanchayatSamiti + " ," +
                "" + CU1ForJilaParisad + " ," + BU1ForJilaParisad + " ," + BU2ForJilaParisad + " ," + BU3ForJilaParisad + " ," +
                "" + CU2ForJilaParisad + " ," + COLUMN_USER_ID + " ," + COLUMN_DEVICE_ID + " ," + COLUMN_TAKEN_DATE + " from " + TABLE_EVM_ENTRY + " where " + COLUMN_UPLOADED + " = 0 ";
        // uploaded has TEXT affinity, so SQLite converts the literal 0 to '0' before comparing.
        // That is why rows stored with "0" match here.
        return myDataBase.rawQuery(qry, null);
    }

    /**
     * Pending status rows, starting with _id and ending with EVM_STATUS, REMARK, user_id,
     * device_id and TAKEN_DATE.
     */
    public Cursor getEVMReceivedStatus() {
        SQLiteDatabase myDataBase = this.getWritableDatabase();
        // Columns of the select statement
        String qry = "select " + ID + " ," + COLUMN_DISTRICT_ID + " ," + COLUMN_BLOCK_ID + " ," +
                "" + COLUMN_PANCHAYAT_ID + " ," + COLUMN_WARD_ID + " ," + COLUMN_TEAM_ID + " ," +
                "" + COLUMN_BOOTH_ID + " ," + COLUMN_AUX_BOOTH_ID + " ," + COLUMN_LAT + " ," +
                "" + COLUMN_LNG + " ," + COLUMN_EVM_STATUS + " ," + COLUMN_REMARK + " ," + COLUMN_USER_ID + " ," + COLUMN_DEVICE_ID + " ," + COLUMN_TAKEN_DATE + " from " + TABLE_EVM_STATUS + " where " + COLUMN_UPLOADED + " = 0 ";
        return myDataBase.rawQuery(qry, null);
    }

    /**
     * Empties the login table but leaves the entry, status and pccp tables untouched. Afterwards
     * validateUser returns false and the lookup methods return empty cursors.
     */
    public void delete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_LOGIN);
    }

    /**
     * Returns true if an entry row matches all six ids exactly, whether or not it is uploaded. A
     * stored NULL in any of these columns never matches.
     */
    public boolean IFEXIST_EVM(String dist, String block, String panchayat, String ward, String booth, String auxbooth) {
        String[] columns = {
                ID
        };

        SQLiteDatabase db = this.getWritableDatabase();

        // selection criteria
        String selection = COLUMN_DISTRICT_ID + " = ? and " + COLUMN_BLOCK_ID + " = ? and " + COLUMN_PANCHAYAT_ID + " = ? and " + COLUMN_WARD_ID + " = ? and " + COLUMN_BOOTH_ID + " = ? and " + COLUMN_AUX_BOOTH_ID + " = ? ";

        // selection argument
        String[] selectionArgs = {dist, block, panchayat, ward, booth, auxbooth};


        // Only _id is fetched, because only the row count is needed.
        Cursor cursor = db.query(TABLE_EVM_ENTRY,  //Table to query
                columns,    //columns to return
                selection,        //columns for the WHERE clause
                selectionArgs,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                null);      //The sort order

        int cursorCount = cursor.getCount();

        cursor.close();
        // Closes the shared connection; the next getWritableDatabase call on this helper opens it
        // again.
        db.close();

        if (cursorCount > 0) {
            return true;
        }

        return false;
    }

    /**
     * Same check as IFEXIST_EVM, but against evm_status, and EVM_STATUS must also match. Two
     * reports for one location with different status values count as separate matches.
     */
    public boolean IFEXIST_EVM_STATUS(String dist, String block, String panchayat, String ward, String booth, String auxbooth, String status) {
        String[] columns = {
                ID
        };

        SQLiteDatabase db = this.getWritableDatabase();

        // selection criteria
        String selection = COLUMN_DISTRICT_ID + " = ? and " + COLUMN_BLOCK_ID + " = ? and " + COLUMN_PANCHAYAT_ID + " = ? and " + COLUMN_WARD_ID + " = ? and " + COLUMN_BOOTH_ID + " = ? and " + COLUMN_AUX_BOOTH_ID + " = ? and " + COLUMN_EVM_STATUS + " = ? ";

        // selection argument
        String[] selectionArgs = {dist, block, panchayat, ward, booth, auxbooth, status};


        Cursor cursor = db.query(TABLE_EVM_STATUS,  //Table to query
                columns,    //columns to return
                selection,        //columns for the WHERE clause
                selectionArgs,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                null);      //The sort order

        int cursorCount = cursor.getCount();

        cursor.close();
        // As in IFEXIST_EVM, this closes the shared connection, and later calls reopen it.
        db.close();

        if (cursorCount > 0) {
            return true;
        }

        return false;
    }


    /**
     * Returns one row with two counts: "a" is the pending entry rows and "b" is the pending status
     * rows. Both are 0 when nothing is waiting.
     */
    public Cursor getNoOfPendingUpload() {
        SQLiteDatabase db = this.getWritableDatabase();
        String qry = "select (select count(*) from " + TABLE_EVM_ENTRY + "  where " + COLUMN_UPLOADED + " = 0 ) as 'a',(select count(*) from " + TABLE_EVM_STATUS + "  where " + COLUMN_UPLOADED + " = 0 ) as 'b'";
        return db.rawQuery(qry, null);
    }

    /**
     * Counts entry rows whose BOX_NO equals the argument, uploaded or not. Returns 0 when none
     * match.
     */
    public int getTotalBox(String BoxNo) {
        String[] columns = {
                ID
        };
        SQLiteDatabase db = this.getWritableDatabase();

        // selection criteria
        String selection = COLUMN_BOX_NO + " = ? ";

        // selection argument
        String[] selectionArgs = {BoxNo};

        Cursor cursor = db.query(TABLE_EVM_ENTRY,
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null);

        int cursorCount = cursor.getCount();
        cursor.close();
        db.close();
        return cursorCount;
    }


    // Checks whether any login row exists
    public boolean validateUser() {
        // Returns true once at least one login row exists, whatever its contents. It turns false
        // again after delete().
        String[] columns = {
                ID
        };
        SQLiteDatabase db = this.getWritableDatabase();

        // query the login table
        Cursor cursor = db.query(TABLE_LOGIN,
                columns,
                null,
                null,
                null,
                null,
                null);

        int cursorCount = cursor.getCount();
        cursor.close();
        db.close();
        if (cursorCount > 0)
            return true;

        return false;
    }

    /**
     * tblName is put into the SQL as a table name, so it must be evm_entry or evm_status; pccp and
     * login rows do not get "0" from their insert methods. An id that matches no row changes
     * nothing and raises no error.
     */
    public void update(String tblName, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Writing "1" removes the row from the pending queries and from the counts in
        // getNoOfPendingUpload.
        values.put(COLUMN_UPLOADED, "1");
        db.update(tblName, values, "_id = ?", new String[]{id});

    }

    /**
     * Stores reason as the row's REMARK, which only evm_status has. The uploaded flag is untouched.
     */
    public void update(String id, String tblName, String reason) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_REMARK, reason);

        // The number of changed rows is ignored, so the caller cannot tell whether the id existed.
        db.update(tblName, values, "_id = ?", new String[]{id});

    }

    /**
     * Deletes only from evm_entry, by _id; status rows stay. An unknown id deletes nothing.
     */
    public void delete(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_EVM_ENTRY, "_id = ?", new String[]{id});

    }

    public void changePassword(String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.close();
    }

    public void insertPin(String pin) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.close();
    }
}
