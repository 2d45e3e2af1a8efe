package app.ads;

import android.database.sqlite.SQLiteProgram;

/**
 * A thin wrapper around a {@link SQLiteProgram} that implements the statement
 * binding interface.
 * 
 * <p>
 * Bind arguments begin at {@code 1}.
 */
public class SqliteStatementBinder implements ProgramBinder {
  public final SQLiteProgram statement;

  public SqliteStatementBinder(SQLiteProgram delegate) {
    statement = delegate;
  }

  @Override
  public final void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  @Override
  public final void bindBlob(int index, byte[] value) {
    statement.bindBlob(index, value);
  }

  @Override
  public final void bindNull(int index) {
    statement.bindNull(index);
  }

  @Override
  public final void close() {
    statement.close();
  }

  @Override
  public final void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  @Override
  public final void bindDouble(int index, double value) {
    statement.bindDouble(index, value);
  }
}
