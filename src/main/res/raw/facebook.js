/*
 * The Facebook script run by com.belvorix.android.facebook.js.FacebookJsBridge.
 *
 * The bridge defines the globals console (log, warn, err), http (get, post, put), datastore
 * (getString, putString, clear) and analytics (setTrackingID, gaEvent), runs this file, makes
 * `new Facebook({...})` and then calls initialize, preauth, postauth, friends, invite and logOut.
 * preauth, postauth and friends answer through the callback object passed last, with
 * onSuccess(value) or onError().
 */
var Facebook = (function () {

  var READ_PERMISSIONS = ['public_profile', 'email'];
  // No particular auth type is asked for.
  var AUTH_TYPE_DEFAULT = -1;

  function Facebook(config) {
    this.config = config;
    this.session = null;
  }

  function storedString(key) {
    return new Promise(function (resolve, reject) {
      datastore.getString(key, resolve, reject);
    });
  }

  function report(promise, callback, step) {
    promise.then(function (value) {
      callback.onSuccess(value);
    }, function (error) {
      console.warn(step + ' failed: ' + error);
      callback.onError();
    });
  }

  function graphGet(url, query) {
    return new Promise(function (resolve, reject) {
      http.get(url, [], query, resolve, reject);
    }).then(function (response) {
      var body = JSON.parse(response.body);
      if (response.statusCode !== 200) {
        throw new Error('Graph API answered ' + response.statusCode + ': '
            + (body.error ? body.error.message : response.statusMessage));
      }
      return body;
    });
  }

  // Every page of the user's friends, as {name, image_url, id}, from the Graph API at graphUrl.
  function fetchFriends(graphUrl, token) {
    var friends = [];
    function page(url, query) {
      return graphGet(url, query).then(function (body) {
        (body.data || []).forEach(function (friend) {
          friends.push({
            name: friend.name,
            image_url: friend.picture && friend.picture.data ? friend.picture.data.url : null,
            id: friend.id
          });
        });
        return body.paging && body.paging.next ? page(body.paging.next, []) : friends;
      });
    }
    return page(graphUrl + '/me/friends', ['access_token: ' + token, 'fields: id,name,picture']);
  }

  // Called with the signed-in user's token, app id and user id, or with nothing when signed out.
  Facebook.prototype.initialize = function (token, appId, userId) {
    this.session = token ? { token: token, appId: appId, userId: userId } : null;
  };

  // Answers {read_permissions, app_id, auth_type}: the stored app id, else the default one.
  Facebook.prototype.preauth = function (callback) {
    var config = this.config;
    report(storedString('app_id').then(function (appId) {
      return {
        read_permissions: READ_PERMISSIONS.slice(),
        app_id: appId || config.default_app_id,
        auth_type: AUTH_TYPE_DEFAULT
      };
    }), callback, 'preauth');
  };

  // Answers {friends, invite_friends_options}: the invite screen is offered when the user has
  // friends to invite; friends that cannot be read count as none.
  Facebook.prototype.postauth = function (token, appId, userId, callback) {
    this.initialize(token, appId, userId);
    report(fetchFriends(this.config.graph_url, token).then(null, function (error) {
      console.warn('friends could not be read: ' + error);
      return [];
    }).then(function (friends) {
      return {
        friends: friends,
        invite_friends_options: { show: friends.length > 0, preselect: true, popup: false }
      };
    }), callback, 'postauth');
  };

  // Answers [{name, image_url, id}].
  Facebook.prototype.friends = function (token, appId, userId, callback) {
    report(fetchFriends(this.config.graph_url, token), callback, 'friends');
  };

  // Keeps the ids of the friends invited so far under "invited_ids"; nothing is answered.
  Facebook.prototype.invite = function (token, appId, userId, ids) {
    storedString('invited_ids').then(function (stored) {
      var invited = stored ? JSON.parse(stored) : [];
      ids.forEach(function (id) {
        if (invited.indexOf(id) < 0) {
          invited.push(id);
        }
      });
      datastore.putString('invited_ids', JSON.stringify(invited));
      console.log('invited ' + ids.length + ' friend(s)');
    });
  };

  Facebook.prototype.logOut = function () {
    this.session = null;
  };

  return Facebook;
})();
