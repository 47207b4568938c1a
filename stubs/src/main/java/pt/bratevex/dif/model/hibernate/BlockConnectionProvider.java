package pt.bratevex.dif.model.hibernate;

import org.hibernate.connection.DriverManagerConnectionProvider;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/*
 * Part of the framework stand-in: the connections of the session factories that HibernateUtil
 * builds. The database that stands in for Oracle (MariaDB in Oracle mode) runs an anonymous
 * "begin ... end;" block sent as a prepared statement, but its driver refuses the same block
 * through prepareCall; these connections hand such a block to prepareStatement, as it is.
 */
public class BlockConnectionProvider extends DriverManagerConnectionProvider {

    @Override
    public Connection getConnection() throws SQLException {
        Connection connection = super.getConnection();
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, new BlockConnection(connection));
    }

    @Override
    public void closeConnection(Connection connection) throws SQLException {
        super.closeConnection(Proxy.isProxyClass(connection.getClass()) && Proxy.getInvocationHandler(connection) instanceof BlockConnection
                ? ((BlockConnection) Proxy.getInvocationHandler(connection)).connection : connection);
    }

    private static class BlockConnection implements InvocationHandler {
        final Connection connection;

        BlockConnection(Connection connection) { this.connection = connection; }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("prepareCall") && args.length == 1 && ((String) args[0]).trim().toLowerCase().startsWith("begin")) {
                PreparedStatement statement = connection.prepareStatement((String) args[0]);
                return Proxy.newProxyInstance(BlockConnectionProvider.class.getClassLoader(), new Class<?>[] {CallableStatement.class},
                        (callProxy, callMethod, callArgs) -> invokeOn(statement, callMethod, callArgs));
            }
            return invokeOn(connection, method, args);
        }
    }

    private static Object invokeOn(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
