/*
 * Consumer used by FacebookManager.updateUserProfile. It maps each returned TUser to a UserProfile
 * with ModelMapper and saves it through the manager's melonAccount.
 */
package app.chat2;

import com.zaltevia.entity.socket.TUser;

import app.chat.socket.ModelMapper;
import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class UserListener implements Consumer<TUser> {
	final FacebookManager facebookManager;

	UserListener(FacebookManager facebookManager) {
		this.facebookManager = facebookManager;
	}

	@Override
	public void accept(TUser tUser) throws Exception {
		UserProfile profile = ModelMapper.toProfileModelFromUser(tUser);
		facebookManager.melonAccount.saveProfile(profile);
	}
}
