/*
 * Describes one DBFlow database to the library. The constructor registers six table adapters, the
 * class ties the definition to DateBaseBean, and the overrides report the database name, schema
 * version and three disabled options.
 */
package com.raizlabs.android.dbflow.config;

import com.obtaren.easdk.db.DateBaseBean;
import com.obtaren.easdk.db.TableBannerBean_Table;
import com.obtaren.easdk.db.TableDefaultBannerBean_Table;
import com.obtaren.easdk.db.TableDialogAnalyBean_Table;
import com.obtaren.easdk.db.TableDialogBean_Table;
import com.obtaren.easdk.db.TableTriggerEventBean_Table;
import com.obtaren.easdk.db.TableUploadEventBean_Table;

public final class DateBaseBeanDateBaseBean_Database extends DatabaseDefinition {
  /**
   * Each adapter is built with this definition and registered with the shared holder, so every
   * table class is linked to this database.
   */
  public DateBaseBeanDateBaseBean_Database(DatabaseHolder holder) {
    addModelAdapter(new TableBannerBean_Table(this), holder);
    addModelAdapter(new TableDefaultBannerBean_Table(this), holder);
    addModelAdapter(new TableDialogAnalyBean_Table(this), holder);
    addModelAdapter(new TableDialogBean_Table(this), holder);
    addModelAdapter(new TableTriggerEventBean_Table(this), holder);
    addModelAdapter(new TableUploadEventBean_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DateBaseBean.class;
  }

  @Override
  public final String getDatabaseName() {
    return "ObtarenEAData";
  }

  @Override
  public final int getDatabaseVersion() {
    // Raising this number makes the library run upgrade migrations on existing databases.
    return 7;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }
}
