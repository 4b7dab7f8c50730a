document.title = 'login';
