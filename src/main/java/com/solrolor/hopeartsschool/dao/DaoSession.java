/*
 * Groups one DAO per entity type over a single database. The constructor takes each DAO's
 * configuration from the map, clones it, starts an identity scope of the requested type on the
 * clone, builds the DAO around it and registers the DAO under its entity class. The getters return
 * those same instances for the whole life of the session, and clear() empties the six identity
 * scopes the constructor started.
 */
package com.solrolor.hopeartsschool.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig brandDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig rongTokenDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig userDaoConfig;

    private final BrandDao brandDao;
    private final FriendDao friendDao;
    private final GroupDao groupDao;
    private final RongTokenDao rongTokenDao;
    private final TokenDao tokenDao;
    private final UserDao userDao;

    /**
     * The map must hold an entry for each of the six DAO classes; a missing entry makes get return
     * null and the clone call on it throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own configuration, so starting or clearing its identity
        // scope does not change the entry kept in the shared map.
        brandDaoConfig = daoConfigMap.get(BrandDao.class).clone();
        brandDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        rongTokenDaoConfig = daoConfigMap.get(RongTokenDao.class).clone();
        rongTokenDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has its identity scope, so each DAO starts
        // with its cache ready.
        brandDao = new BrandDao(brandDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        rongTokenDao = new RongTokenDao(rongTokenDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete methods
        // find the matching DAO from an entity's class.
        registerDao(Brand.class, brandDao);
        registerDao(Friend.class, friendDao);
        registerDao(Group.class, groupDao);
        registerDao(RongToken.class, rongTokenDao);
        registerDao(Token.class, tokenDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Drops the cached entities in each scope without touching database rows, so later loads read
     * fresh data from the database.
     */
    public void clear() {
        brandDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        rongTokenDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public RongTokenDao getRongTokenDao() {
        return rongTokenDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
